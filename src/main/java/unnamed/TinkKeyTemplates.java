/*
 * Holds serializer and parser registrations for AES-GCM-SIV keys and parameters, each tied to the
 * AesGcmSivKey type URL or to a key or parameters class. It also converts between output-prefix
 * types and key variants: TINK, CRUNCHY and RAW map one to one, except that two prefix ordinals
 * both yield CRUNCHY.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class TinkKeyTemplates {

    public static final KeySerializer aesGcmSivCrunchyTemplate;
    public static final ParametersSerializer aesGcmSivKeyFormat;
    public static final ParametersParser aesGcmSivKeyTemplate;
    public static final KeyParser aesGcmSivRawTemplate;

    static {
        Bytes typeUrl = ByteUtil.fromAscii("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        aesGcmSivKeyFormat = new ParametersSerializer(new IndexedFunction(8), AesGcmSivParameters.class);
        aesGcmSivKeyTemplate = new ParametersParser(new IndexedFunction(9), typeUrl);
        aesGcmSivCrunchyTemplate = new KeySerializer(new IndexedFunction(10), AesGcmSivKey.class);
        aesGcmSivRawTemplate = new KeyParser(new IndexedFunction(11), typeUrl);
    }

    public static KeyVariant variantFromPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        // Ordinal 1 gives TINK and 3 gives RAW; 2 and 4 both fall through to CRUNCHY, and any
        // other ordinal, including 0, throws with the enum's number.
        int ordinal = outputPrefixType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return KeyVariant.RAW;
                }
                if (ordinal != 4) {
                    throw new GeneralSecurityException(ErrorReporter.concat("Unable to parse OutputPrefixType: ", outputPrefixType.getNumber()));
                }
            }
            return KeyVariant.CRUNCHY;
        }
        return KeyVariant.TINK;
    }

    /**
     * Inverse of variantFromPrefix for the three known variants; any other variant throws with its
     * string form.
     */
    public static OutputPrefixType prefixFromVariant(KeyVariant variant) throws GeneralSecurityException {
        if (KeyVariant.TINK.equals(variant)) {
            return OutputPrefixType.TINK;
        }
        if (KeyVariant.CRUNCHY.equals(variant)) {
            return OutputPrefixType.CRUNCHY;
        }
        if (KeyVariant.RAW.equals(variant)) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + String.valueOf(variant));
    }
}
