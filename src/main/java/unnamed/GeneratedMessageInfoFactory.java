/*
 * Supplies MessageInfo for any GeneratedMessageBase subclass through one shared instance:
 * isSupported is a subtype check, and messageInfoFor builds the info from the class's default
 * instance.
 */
package unnamed;

public class GeneratedMessageInfoFactory implements MessageInfoFactory {
    public static final GeneratedMessageInfoFactory instance = new GeneratedMessageInfoFactory();

    public static GeneratedMessageInfoFactory getInstance() {
        return instance;
    }

    @Override
    public boolean isSupported(Class<?> cls) {
        return GeneratedMessageBase.class.isAssignableFrom(cls);
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> cls) {
        // Guards asSubclass, which would otherwise throw ClassCastException.
        if (!GeneratedMessageBase.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
        }
        try {
            return (MessageInfo) GeneratedMessageBase.getDefaultInstance(cls.asSubclass(GeneratedMessageBase.class)).buildMessageInfo();
        } catch (Exception e) {
            // Any lookup or build failure is rethrown unchecked, keeping the cause.
            throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
        }
    }
}
