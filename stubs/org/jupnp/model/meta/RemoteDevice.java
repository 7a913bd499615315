// Stand-in for jupnp's RemoteDevice.
package org.jupnp.model.meta;

public class RemoteDevice {}
