package app.provider;

import di.InstanceProvider;

/**
 * Makes a value each time it is asked; DoubleCheck wraps one to make it once. The same get()
 * provider as di.InstanceProvider.
 */
public interface Supplier extends InstanceProvider {
}
