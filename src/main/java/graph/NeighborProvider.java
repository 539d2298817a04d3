package graph;

/** Gives the nodes a graph walk goes on to from a node. */
public interface NeighborProvider {
    Iterable getNeighbors(Object node);
}
