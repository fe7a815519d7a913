/*
 * Message type with one pp4 settings field, whose presence is tracked in bit 1 of bitField0_. The
 * static block registers defaultInstance with ua5. newBuilder and the w dispatcher then hand out
 * builders, new instances, the default instance and a lazily created parser.
 */
package unnamed;

public final class SettingsMessage3 extends ua5 {
    private static volatile ac5 PARSER = null;
    private static final SettingsMessage3 defaultInstance = new SettingsMessage3();

    /**
     * Stores the field and ORs 1 into bitField0_, marking settings as present.
     */
    public static void setSettings(SettingsMessage3 message, pp4 settings) {
        message.settings = settings;
        message.bitField0_ |= 1;
    }

    private pp4 settings;


    public static rp4 newBuilder() {
        return (rp4) defaultInstance.g();
    }


    static {
        ua5.s(SettingsMessage3.class, defaultInstance);
    }

    // Dispatches the generated message operations by their index.
    @Override
    public final Object w(int i, ua5 other) {
        // Index 0 throws a NullPointerException through throw null. Indices 1 to 7 map to cases 0
        // to 6, so w(7) returns the parser, and any other index throws
        // UnsupportedOperationException.
        if (i == 0) {
            throw null;
        }
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {"", ""};
                return new ec5(defaultInstance, "", objects);
            }
            case 3: {
                return new SettingsMessage3();
            }
            case 4: {
                return new rp4(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                ac5 parser = PARSER;
                // Double-checked locking: PARSER is volatile, so a thread seeing it non-null also
                // sees the built ta5. The lock keeps two threads from creating separate parsers.
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ta5();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private int bitField0_;
}
