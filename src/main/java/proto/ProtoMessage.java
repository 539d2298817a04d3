/*
 * Writes its own fields into a ProtoOutput, without tag or length.
 */
package proto;

public interface ProtoMessage {
    void writeTo(ProtoOutput output);
}
