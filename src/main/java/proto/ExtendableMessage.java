/*
 * Carries the extension values set on one message.
 */
package proto;

public class ExtendableMessage {
    public final ExtensionFieldSet extensions;

    public ExtendableMessage(ExtensionFieldSet extensions) {
        this.extensions = extensions;
    }
}
