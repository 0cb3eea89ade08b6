/*
 * Builds an ISdk on demand by loading a delegate class from a dex archive under the app's data
 * directory and wrapping it in a dynamic proxy. The override a(Application) keeps the result in
 * sdk, so a successful load happens once per loader instance. loadSdk goes on only when the
 * inherited a(...) helper succeeds, then prepares an odex directory in the cache and creates a
 * DexClassLoader. Progress codes are logged before loading, after the proxy is built and on
 * failure.
 */
package cn.uc.gamesdk.a;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

import cn.uc.gamesdk.ISdk;
import cn.uc.gamesdk.c_2;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class GameSdkLoader extends b {
	private static final String TAG = GameSdkLoader.class.getSimpleName();
	private static final String DELEGATE_CLASS_NAME = "cn.uc.gamesdk.GameSdkDelegate";
    /**
     * Stays null until a load succeeds, so a failed load is tried again by the next a(...) call.
     */
    private ISdk sdk = null;

    protected GameSdkLoader() {
		super();
	}
    
    @Override
    public ISdk a(final Application application) {
        if (sdk == null) {
            sdk = loadSdk(application);                     
        }
        return sdk;
    }
	
	// Extracts the loader archive from assets and proxies ISdk calls to the delegate it contains
	@TargetApi(android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private final ISdk loadSdk(final Application application) {
        ISdk sdk = null;
		String loaderFile = c + File.separator + "";
		String loaderFolder = application.getFilesDir().getParent() + File.separator + c;
		// Continues only when the inherited helper returns true for the asset manager, source path
		// and target folder; otherwise loadSdk returns null.
		if (a(application.getAssets(), loaderFile, loaderFolder, "")) {
			String archivePath = loaderFolder + File.separator + "";
			String odexPath = application.getCacheDir() + File.separator + "" + File.separator + "odex";
            File optDirectory = new File(odexPath);
            // The optimized-output directory must exist before DexClassLoader is built; mkdirs
            // also creates missing parents, and its result is not checked.
            if (!optDirectory.exists()) {
                optDirectory.mkdirs();
            }
			if (new File(archivePath).exists()) {
				cn.uc.gamesdk.log.b.a().a(100);
				// Native libraries are searched in the lib folder beside the app's files
				// directory, and the app's own class loader is the parent, so classes it already
				// knows are resolved there first.
				DexClassLoader loader = new DexClassLoader(archivePath, odexPath, application.getFilesDir().getParent() + File.separator + "lib",
						application.getClassLoader());
                try {
					Class<?> delegateClass = loader.loadClass(DELEGATE_CLASS_NAME);
					// The delegate must have a public (Object, Context) constructor; otherwise
					// getConstructor throws and the catch below leaves the result null.
					Constructor<?> constructor = delegateClass.getConstructor(Object.class, Context.class);
					
					c_2 gamesdk = new c_2();
					InvocationHandler dispatcher = (InvocationHandler) constructor.newInstance(gamesdk, application);
					// The proxy implements every interface c_2 declares directly and sends each
					// call to the delegate's handler; the cast works only if ISdk is among those
					// interfaces, and a ClassCastException also ends in the catch.
					sdk = (ISdk)Proxy.newProxyInstance(loader, gamesdk.getClass().getInterfaces(), dispatcher);
					cn.uc.gamesdk.log.b.a().a(101);
				} catch (Exception e) {
					cn.uc.gamesdk.log.b.a().e(TAG, "loadJava", "", e, 2);
					cn.uc.gamesdk.log.b.a().a(102);
				}
			}
		}
		return sdk;
	}	

}
