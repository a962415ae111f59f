/*
 * Runs each test as RobolectricTestRunner does, but first turns on the sandbox environment's
 * install-content-providers switch, so providers the manifest declares exist before the
 * Application starts.
 */
package com.talvirio.overseas;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner, with the content providers that the manifest declares installed before the
 * Application is created, as a phone does when it starts the app's process (Robolectric 4.18.1 has
 * the step, off unless its environment's setInstallContentProviders turns it on; otherwise it
 * creates a provider only when something asks for its authority). The Facebook SDK's init provider
 * starts the SDK this way.
 */
public class PhoneRunner extends RobolectricTestRunner {

    public PhoneRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The environment is handled as a plain Object, and its setter is looked up by name on its
        // own class at run time.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // The switch is set before super.beforeTest because that call sets up the application; a
        // switch set afterwards would come too late for the start-up install.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
