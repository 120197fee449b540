/*
 * Dagger factory for ValuesHolder: create returns one shared factory held in a nested class, while
 * get calls provideInstance, which builds a new ValuesHolder on every call.
 */
package net.quaritor.settingsmanager.common.utill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ValuesHolder_Factory implements Factory<ValuesHolder> {
    @Override
    public ValuesHolder get() {
        return provideInstance();
    }

    public static ValuesHolder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ValuesHolder provideInstance() {
        return new ValuesHolder();
    }

    private static final class InstanceHolder {
        private static final ValuesHolder_Factory INSTANCE = new ValuesHolder_Factory();
    }
}
