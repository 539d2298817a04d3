/*
 * Immutable state of one candidate encoding: the node chain so far, the current mode, the
 * accumulated bit cost and the length of a pending literal run not yet turned into a node. Each
 * add method returns a new state extending the chain, so states with a shared prefix share nodes.
 * Pending literals stay counted in extraBits until flushLiterals wraps them in a LiteralNode, and
 * isCheaperThan compares states including the cost of moving to the other's mode.
 */
package encoding.path;

public final class EncodeState {
  public static final EncodeState EMPTY =
      new EncodeState(Node.ZERO, 0, 0, 0);

  public final Node node;
  public final int type;
  public final int cost;
  public final int extraBits;

  public EncodeState(Node node, int type, int extraBits, int cost) {
    this.node = node;
    this.type = type;
    this.extraBits = extraBits;
    this.cost = cost;
  }

  public final EncodeState flushLiterals(int dataIndex) {
    if (extraBits == 0) return this;
    // The run ends just before dataIndex, so 3 pending bytes flushed at index 10 cover bytes 7 to
    // 9.
    return new EncodeState(
        new LiteralNode(node, dataIndex - extraBits, extraBits), type, 0, cost);
  }

  public final EncodeState addLiteral(int dataIndex) {
    int type = this.type;
    int cost = this.cost;
    Node node = this.node;
    // Literal bytes are not added from modes 2 and 4; switch to mode 0 first
    if (type == 4 || type == 2) {
      int[] mode = EncodingTables.SWITCH_CODES[type];
      type = 0;
      // Each SWITCH_CODES entry packs the bit width in its high 16 bits and the code in its low
      // 16.
      int width = mode[0] >> 16;
      node = new BitsNode(node, mode[0] & 0xffff, width);
      cost += width;
    }
    // Bytes at positions 0, 31 and 62 of a run also pay for length header bits
    int byteCost = extraBits != 0 && extraBits != 31 ? extraBits == 62 ? 9 : 8 : 18;
    EncodeState state = new EncodeState(
        node, type, extraBits + 1, cost + byteCost);
    // A run is closed once it reaches 2078 bytes
    return (state.extraBits != 2078) ? state : state.flushLiterals(dataIndex + 1);
  }

  public final boolean isCheaperThan(EncodeState state) {
    // Include the cost of switching to the other state's mode
    int cost = this.cost + (EncodingTables.SWITCH_CODES[type][state.type] >> 16);
    if (state.extraBits > 0 && (extraBits == 0 || extraBits > state.extraBits)) {
      // Ten more bits are charged when the other state has a pending run and this one has none or
      // a longer one; ties count as cheaper.
      cost += 10;
    }
    return cost <= state.cost;
  }

  public final EncodeState addMatch(int type, int distance) {
    var cost = this.cost;
    var node = this.node;
    if (type != this.type) {
      int[] mode = EncodingTables.SWITCH_CODES[this.type];
      int bits = mode[type] >> 16;
      node = new BitsNode(node, mode[type] & 0xffff, bits);
      cost += bits;
    }

    // The result has no pending literals, so any pending run must be flushed before this call or
    // it is lost from the chain.
    short len = (short) distance;
    int bits;
    if (type == 2) {
      bits = 4;
    } else {
      bits = 5;
    }
    node = new BitsNode(node, len, bits);
    return new EncodeState(node, type, 0, cost + bits);
  }

  public final EncodeState addDistance(int type, int distance) {
    // The mode stays the same: the SHIFT_CODES entry for the target type is written in 4 bits in
    // mode 2 or 5 bits otherwise, then the distance in 5 bits.
    int bits = this.type == 2 ? 4 : 5;
    Node node = new BitsNode(this.node, EncodingTables.SHIFT_CODES[this.type][type], bits);
    node = new BitsNode(node, distance, 5);
    return new EncodeState(node, this.type, 0, cost + bits + 5);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d",
        EncodingTables.MODE_NAMES[this.type], cost, extraBits
    );
  }
}
