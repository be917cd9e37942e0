/*
 * Stand-in for the app's server, which can't be had here: a small working HTTP server for the
 * endpoints the app calls. Its data comes from the plain file stubs/server/data.json; what the app
 * posts is kept in memory. The app's hosts (*.example:9999) reach it as an HTTP proxy, through the
 * JVM's http.proxyHost (set by surefire) and http.proxyPort (set here to the port it got) pointed
 * at this machine. Surefire starts it as a listener before the tests run.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StubServer extends RunListener {
	interface Route {
		Object answer(Map<String, String> params) throws Exception;
	}

	/** Answers by endpoint ("news/newslist"): a JSONObject, an HTML String (data's pages) or image bytes. */
	static final Map<String, Route> routes = new HashMap<>();
	/** Files the app uploaded, by name, served back under /upload/. */
	static final Map<String, byte[]> uploads = new HashMap<>();
	static JSONObject data;
	private static HttpServer server;

	@Override
	public void testRunStarted(Description description) throws Exception {
		start();
	}

	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data",
				"stubs/server/data.json"))), StandardCharsets.UTF_8));
		JSONObject pages = data.getJSONObject("pages");
		pages.keys().forEachRemaining(page -> routes.put(page, p -> pages.getString(page)));
		NewsApi.register();
		PaperApi.register();
		AccountApi.register();
		SideApi.register();
		CompApi.register();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", StubServer::handle);
		server.start();
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	static JSONObject ok(String key, Object value) throws JSONException {
		return new JSONObject().put("status", "OK").put(key, value);
	}

	static JSONObject error(Object error) throws JSONException {
		return new JSONObject().put("status", "ERROR").put("error", error);
	}

	/** The route for the session's user, whose uid and nickname join the params; else 请先登录. */
	static Route login(Route r) {
		return p -> {
			JSONObject u = AccountApi.sessions.get(p.get("sessionid"));
			if (u == null) {
				return error("请先登录");
			}
			p.put("uid", u.getString("uid"));
			p.put("nickname", u.getString("nickname"));
			return r.answer(p);
		};
	}

	/** The given page (from 1) of a list, ten entries a page. */
	static JSONArray page(JSONArray all, String page) throws JSONException {
		JSONArray out = new JSONArray();
		int from = (Integer.parseInt(page) - 1) * 10;
		for (int i = from; i < all.length() && i < from + 10; i++) {
			out.put(all.get(i));
		}
		return out;
	}

	/** The entries of data's array name whose field equals value; all of them when value is null. */
	static JSONArray select(String name, String field, String value) throws JSONException {
		JSONArray all = data.getJSONArray(name), out = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (value == null || value.equals(all.getJSONObject(i).optString(field))) {
				out.put(all.get(i));
			}
		}
		return out;
	}

	private static synchronized void handle(HttpExchange ex) {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			Map<String, String> params = new HashMap<>();
			parse(ex.getRequestURI().getRawQuery(), params);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/")) {
				multipart(body, type.substring(type.indexOf("boundary=") + 9), params);
			} else {
				parse(new String(body, StandardCharsets.UTF_8), params);
			}
			Route route = routes.get(path.substring(path.indexOf("index.php/") + 10));
			Object out = path.startsWith("/upload/") ? uploads.get(path.substring(8))
					: path.contains("/img/") ? png(path.hashCode()) : route == null ? null : route.answer(params);
			if (out == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			byte[] bytes = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png"
					: out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, bytes.length);
			ex.getResponseBody().write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A small picture of one colour, for the image urls in the data. */
	private static byte[] png(int rgb) throws Exception {
		BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, 120, 80);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void parse(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** Text parts become params; a file part is kept in uploads and its param names it. */
	private static void multipart(byte[] body, String boundary, Map<String, String> params) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0) {
				continue;
			}
			String key = part.substring(name + 6, part.indexOf('"', name + 6));
			byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			if (part.substring(0, head).contains("filename=\"")) {
				String file = uploads.size() + ".png";
				uploads.put(file, value);
				params.put(key, "/upload/" + file);
			} else {
				params.put(key, new String(value, StandardCharsets.UTF_8));
			}
		}
	}
}
