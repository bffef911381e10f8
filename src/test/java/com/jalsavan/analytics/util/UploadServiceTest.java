/*
 * Runs UploadService under Robolectric against a local HTTP server that records each path and body
 * and replies with the answer status. The tests check several outcomes. Acts go out in bodies
 * under 32 KB in their original order, and requests follow on the request URL. The cache file is
 * deleted on success but holds every item after failures. An oversized item travels alone, and a
 * cache that is not JSON produces no post.
 */
package com.jalsavan.analytics.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalsavan.analytics.common.HMTConstants;
import com.jalsavan.analytics.objects.ActList;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest
{
	HttpServer server;
	/**
	 * Status sent to every request; the failure test sets it to 500.
	 */
	int answer = 200;
	final List<String> paths = new ArrayList<String>();
	final List<String> bodies = new ArrayList<String>();
	Context context = RuntimeEnvironment.getApplication();
	/**
	 * Same name SaveInfoExec writes, so the tests can see whether a run deleted or rewrote it.
	 */
	File cache = new File(context.getFilesDir(), "hmt_agent_cached_" + context.getPackageName());

	@Before
	public void startServer() throws Exception
	{
		// Port 0 lets the system pick a free port, read back below to build the base URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			paths.add(exchange.getRequestURI().getPath());
			bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(answer, -1);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Overwrites the public static upload addresses before each test, so UploadService posts
		// here.
		HMTConstants.preUrl = base + "/upload";
		HMTConstants.preReqUrl = base + "/req";
	}

	@After
	public void stopServer()
	{
		server.stop(0);
	}

	/** Eight acts of about 7 KB each, one item of every other list and two requests. */
	void upload() throws Exception
	{
		JSONObject json = new JSONObject();
		// Eight acts of 7000 characters make 56000 bytes, more than one 32768-byte body holds,
		// while four acts, 28000 bytes, fit.
		char[] pad = new char[7000];
		Arrays.fill(pad, 'x');
		for (int i = 0; i < 8; i++)
		{
			// The index digit leads each name so actNames can read the send order back; append
			// creates the array on first use.
			json.append("act_list", new JSONObject().put("act_name", i + new String(pad)));
		}
		json.append("error_list", new JSONObject().put("stack_trace", "NPE"));
		json.append("activity_list", new JSONObject().put("session_id", "s1"));
		json.append("client_data_list", new JSONObject().put("_mac", "m1"));
		json.append("tag_list", new JSONObject().put("tag_name", "vip").put("char", "utf8"));
		json.append("req_list", new JSONObject().put("url", "/a"));
		json.append("req_list", new JSONObject().put("url", "/b").put("_ua", "agent"));
		// Also written to disk, because the tests check what becomes of the cache file.
		Files.write(cache.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
		new UploadService(context, json.toString()).start();
	}

	static String actNames(List<ActList> acts)
	{
		StringBuilder names = new StringBuilder();
		for (ActList act : acts)
		{
			names.append(act.getActName().charAt(0));
		}
		return names.toString();
	}

	@Test
	public void sendsBatchesUnder32KBInOrderThenRequestsAndDeletesCache() throws Exception
	{
		upload();
		// Two act bodies go to the upload URL, then one post of the request list goes to the
		// request URL.
		assertEquals(List.of("/upload", "/upload", "/req"), paths);
		List<ActList> sent = new ArrayList<ActList>();
		for (String body : bodies.subList(0, 2))
		{
			assertTrue(body.getBytes(StandardCharsets.UTF_8).length < 32 * 1024);
			sent.addAll(JSON2Bean.decodeActList(body));
		}
		assertEquals("01234567", actNames(sent));
		assertEquals("s1", JSON2Bean.decodeActivityList(bodies.get(1)).get(0).getSessionId());
		JSONArray reqs = new JSONObject(bodies.get(2)).getJSONArray("req_list");
		assertEquals("/a /b", reqs.getJSONObject(0).getString("url") + " " + reqs.getJSONObject(1).getString("url"));
		assertFalse(cache.exists());
	}

	@Test
	public void failedBatchesStayInTheCacheFile() throws Exception
	{
		answer = 500;
		upload();
		// Failures don't stop the run: all three posts are still made.
		assertEquals(3, paths.size());
		// After failure, every item of every list is expected back in the cache file, including
		// the tag's char and the second request's _ua.
		String saved = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
		assertEquals("01234567", actNames(JSON2Bean.decodeActList(saved)));
		assertEquals("NPE", JSON2Bean.decodeErrorList(saved).get(0).getStackTrace());
		assertEquals("s1", JSON2Bean.decodeActivityList(saved).get(0).getSessionId());
		assertEquals("m1", JSON2Bean.decodeClientData(saved).get(0).get_mac());
		assertEquals("vip utf8", JSON2Bean.decodeTagData(saved).get(0).getTagName() + " "
				+ JSON2Bean.decodeTagData(saved).get(0).getMchar());
		assertEquals("agent", JSON2Bean.decodeReqData(saved).get(1).getUa());
	}

	@Test
	public void anItemOf32KBOrMoreGoesAlone() throws Exception
	{
		// 40000 characters push one item past 32 KB. It is still sent, alone in the first body.
		char[] pad = new char[40000];
		Arrays.fill(pad, 'x');
		JSONObject big = new JSONObject().put("act_name", "b" + new String(pad));
		String json = new JSONObject().append("act_list", big).append("act_list", new JSONObject().put("act_name", "s"))
				.append("req_list", big).toString();
		new UploadService(context, json).start();
		assertEquals(List.of("/upload", "/upload", "/req"), paths);
		assertEquals("b", actNames(JSON2Bean.decodeActList(bodies.get(0))));
	}

	@Test
	public void aCacheThatIsNotJSONIsLeftAsItIs() throws Exception
	{
		Files.write(cache.toPath(), "not json".getBytes(StandardCharsets.UTF_8));
		new UploadService(context, "not json").start();
		// Unparseable text produces no post and leaves the file in place.
		assertTrue(paths.isEmpty() && cache.exists());
	}
}
