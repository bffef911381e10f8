package com.jalsavan.analytics;

import android.content.Context;

import com.jalsavan.analytics.util.UploadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's part of an upload, under Robolectric: the JSON file named by -Dcache becomes the
 * app's cache file, which is read back and handed to UploadService. Run it with
 * mvn -q test -Dtest=UploadExample -Dcache=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class UploadExample
{
	@Test
	public void upload() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		File cache = new File(context.getFilesDir(), "hmt_agent_cached_" + context.getPackageName());
		Files.copy(Paths.get(System.getProperty("cache")), cache.toPath());
		String json = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
		new UploadService(context, json).start();
		if (cache.exists())
		{
			System.out.println("Upload failed; the cache file now holds:");
			System.out.println(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8));
		} else
		{
			System.out.println("Upload done; the cache file is gone.");
		}
	}
}
