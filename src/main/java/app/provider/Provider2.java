/*
 * Marker interface that adds nothing to InstanceProvider; DoubleCheck implements it.
 */
package app.provider;

import di.InstanceProvider;

public interface Provider2 extends InstanceProvider {
}
