/*
 * Marker type for providers; it adds no methods to Provider.
 */
package di;

import javax.inject.Provider;

public interface Factory extends Provider {

}
