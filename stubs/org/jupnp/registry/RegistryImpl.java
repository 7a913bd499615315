// Stand-in for jupnp's RegistryImpl.
package org.jupnp.registry;

import org.jupnp.model.meta.RemoteDevice;

public class RegistryImpl {
    public static void a(RegistryImpl registry, RegistryListener listener, RemoteDevice device, Exception ex) {
        listener.remoteDeviceDiscoveryFailed(registry, device, ex);
    }
}
