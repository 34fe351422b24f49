/*
 * Tests the page fetcher and the three cutters of JSpiner_parser. The fetch tests start a loopback
 * HttpServer that serves an EUC-KR page at /page and 404 elsewhere, then stop it in finally. The
 * cutting tests use literal markup and MANY, whose 800 "x" items plus a final "end" item make the
 * input long.
 */
package jsm.JSpiner.JSpiner_parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class JSpiner_parserTest {

	// 700 개가 넘는 li 항목
	private static final String MANY = "<ul>" + new String(new char[800]).replace("\0", "<li>x</li>") + "<li>end</li></ul>";

	// /page 는 EUC-KR 로 된 여러 줄의 한국어 페이지, 그 밖의 주소는 404 를 돌려준다.
	private static HttpServer startServer() throws Exception
	{
		final byte[] page = "<title>안녕하세요</title>\n<p>하나</p>\r\n<p>둘</p>\n".getBytes("EUC-KR");
		// Port 0 lets the system pick a free port, which the tests read back through getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			if(exchange.getRequestURI().getPath().equals("/page"))
			{
				// The length is the EUC-KR byte count, which is what gets written.
				exchange.sendResponseHeaders(200, page.length);
				OutputStream out = exchange.getResponseBody();
				out.write(page);
				out.close();
			}
			else
			{
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	@Test
	public void getfileReadsPageInGivenEncoding() throws Exception
	{
		HttpServer server = startServer();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
			// The "\n" and "\r\n" of the served page are absent here, so getfile must join lines
			// without breaks.
			assertEquals("<title>안녕하세요</title><p>하나</p><p>둘</p>", JSpiner_parser.getfile(url, "EUC-KR"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void getfileGivesEmptyOnNon200AndNullOnFailure() throws Exception
	{
		HttpServer server = startServer();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing";
		try {
			assertEquals("", JSpiner_parser.getfile(url, "UTF-8"));
		} finally {
			// Stopping before the second call makes that call fail to connect and return null.
			server.stop(0);
		}
		// 서버가 멈춘 뒤에는 그 포트에서 아무도 듣지 않는다.
		assertNull(JSpiner_parser.getfile(url, "UTF-8"));
	}

	@Test
	public void cuttagGivesFirstTextBetweenTags()
	{
		assertEquals("one", JSpiner_parser.cuttag("xx<b>one</b><b>two</b>", "<b>", "</b>"));
		assertEquals("", JSpiner_parser.cuttag("xx<i>one</i>", "<b>", "</b>"));
		// 맨 앞의 태그, 그리고 끝 태그와 길이가 다른 시작 태그
		assertEquals("hi", JSpiner_parser.cuttag("<b>hi</b>", "<b>", "</b>"));
		// Single-character markers show cuttag takes any delimiters, not only tags.
		assertEquals("Bob", JSpiner_parser.cuttag("name=[Bob];", "[", "]"));
		assertEquals("X", JSpiner_parser.cuttag("<td class='a'>X</td>", "<td class='a'>", "</td>"));
		assertEquals("x", JSpiner_parser.cuttag(MANY, "<li>", "</li>"));
	}

	@Test
	public void parsedataGivesTextOfFirstTag()
	{
		assertEquals("Link", JSpiner_parser.parsedata("<p><a href=\"x\">Link</a></p>", "a", 0));
		assertEquals("", JSpiner_parser.parsedata("<p>Link</p>", "a", 0));
		assertEquals("Hello", JSpiner_parser.parsedata("<title>Hello</title>", "title", 0));
		assertEquals("x", JSpiner_parser.parsedata(MANY, "li", 0));
	}

	@Test
	public void parsedataarrayTrimsThirdToDatacountLessTwo()
	{
		String[] items = JSpiner_parser.parsedataarray(
				"<ul><li>a</li><li>b</li><li>c</li><li>d</li><li>e</li><li>f</li></ul>", "li", 0);
		// For six items, slot 0 is null, slots 1, 2 and 6 keep their angle brackets, slots 3 to 5
		// are bare, and slot 7 is empty.
		assertNull(items[0]);
		assertEquals(">a<", items[1]);
		assertEquals(">b<", items[2]);
		assertEquals("c", items[3]);
		assertEquals("d", items[4]);
		assertEquals("e", items[5]);
		assertEquals(">f<", items[6]);
		assertEquals("", items[7]);
		assertEquals(">Hi<", JSpiner_parser.parsedataarray("<TEXT>Hi</TEXT>", "TEXT", 0)[1]);
		items = JSpiner_parser.parsedataarray(MANY, "li", 0);
		// MANY fills slots 1 to 801, so slot 801 is the last item and keeps its brackets like slot
		// 6 above.
		assertEquals("x", items[799]);
		assertEquals(">end<", items[801]);
	}
}
