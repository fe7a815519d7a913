/*
 * Produces an object on demand; creation may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Factory {

    Object create() throws GeneralSecurityException;
}
