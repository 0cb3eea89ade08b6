// Stand-in for the UC game SDK: the loader's base.
package cn.uc.gamesdk.a;

import android.app.Application;
import android.content.res.AssetManager;

import cn.uc.gamesdk.ISdk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public abstract class b {
	private static b loader;

	// The archive's folder in the assets and under the app's data folder
	protected final String c = "ucgamesdk";

	public static b a() {
		if (loader == null) {
			loader = new GameSdkLoader();
		}
		return loader;
	}

	public abstract ISdk a(Application application);

	// Copies the files of the asset folder from into toFolder: true when it copied any
	protected boolean a(AssetManager assets, String from, String toFolder, String ignored) {
		boolean copied = false;
		try {
			new File(toFolder).mkdirs();
			for (String name : assets.list(new File(from).getPath())) {
				try (InputStream in = assets.open(new File(from, name).getPath())) {
					Files.copy(in, new File(toFolder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				copied = true;
			}
		} catch (IOException e) {
			cn.uc.gamesdk.log.b.a().e("b", "copy", from, e, 2);
		}
		return copied;
	}
}
