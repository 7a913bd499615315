// Stand-in for jupnp's RegistryListener.
package org.jupnp.registry;

import org.jupnp.model.meta.RemoteDevice;

/**
 * Only the discovery-failure callback; jupnp's interface also declares the other registry events.
 */
public interface RegistryListener {
    void remoteDeviceDiscoveryFailed(RegistryImpl registry, RemoteDevice device, Exception ex);
}
