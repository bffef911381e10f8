/*
 * A stand-in for the analytics server, which can't be had here. It takes each POST on any path,
 * prints the path and how many items arrived under each list key, and answers 200.
 * Run it with: java stubs/HmtServer.java [port]   (port 8080 unless given)
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class HmtServer
{
	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
					+ countItems(body));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		System.out.println("analytics server stand-in on http://127.0.0.1:" + port);
	}

	/**
	 * Counts the objects in each array of the posted JSON object, as " key=count" pairs. Text
	 * inside strings is skipped.
	 */
	static String countItems(String json)
	{
		StringBuilder counts = new StringBuilder();
		String lastString = null;
		String key = null;
		int items = 0;
		int depth = 0;
		for (int i = 0; i < json.length(); i++)
		{
			char c = json.charAt(i);
			if (c == '"')
			{
				int end = i + 1;
				while (json.charAt(end) != '"')
				{
					end += json.charAt(end) == '\\' ? 2 : 1;
				}
				lastString = json.substring(i + 1, end);
				i = end;
			} else if (c == '[' || c == '{')
			{
				if (depth == 1 && c == '[')
				{
					key = lastString;
					items = 0;
				} else if (depth == 2 && c == '{')
				{
					items++;
				}
				depth++;
			} else if (c == ']' || c == '}')
			{
				depth--;
				if (depth == 1 && c == ']')
				{
					counts.append(" " + key + "=" + items);
				}
			}
		}
		return counts.toString();
	}
}
