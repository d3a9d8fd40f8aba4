package app.account4;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;

import hyp.Loader;

import java.util.Map;

import mobi.lannevel.client.DCClientApplication;

/**
 * The Koin start block of the application: it hands the properties and the start module to the
 * KoinApplication it is given.
 */
public final class NativeComponentBridge implements Function1 {
    public Map properties;

    public DCClientApplication application;

    @Override
    public final Object invoke(Object input) {
        return DCClientApplication.d(properties, application, (KoinApplication) input);
    }

    public NativeComponentBridge(Map properties, DCClientApplication application) {
        this.properties = properties;
        this.application = application;
    }

    static {
        Loader.l(-4304766);
    }
}
