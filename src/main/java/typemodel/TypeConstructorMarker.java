package typemodel;

/** What a type is built from: a class, a type parameter, an intersection... */
public interface TypeConstructorMarker {
}
