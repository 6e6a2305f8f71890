package standin.backend;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.rules.ExternalResource;

/**
 * Test helper for the backend stand-in: makes sure the server listens on 127.0.0.1:443 before a
 * test runs. When nothing listens there it starts BackendStandIn as a separate process (its own
 * JVM: no TLS provider mix-up with Robolectric) with the settings surefire's argLine passes
 * (standin.classpath, standin.keystore, standin.keystorePass, standin.data, standin.keys,
 * standin.log), once per test JVM, and stops it when that JVM exits. A server started before
 * (stubs/backend/run.sh) is used as it is.
 * Use: {@code @ClassRule public static BackendStandInRule backend = new BackendStandInRule();}
 */
public final class BackendStandInRule extends ExternalResource {
    private static Process process;

    @Override
    protected void before() throws Throwable {
        ensureRunning();
    }

    public static synchronized void ensureRunning() throws IOException, InterruptedException {
        if (listening()) return;
        Path log = logFile();
        Files.createDirectories(log.getParent());
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        ProcessBuilder builder = new ProcessBuilder(java, "-Dstandin.keys=" + property("standin.keys"),
                "-cp", property("standin.classpath"), BackendStandIn.class.getName(), "443",
                property("standin.keystore"), System.getProperty("standin.keystorePass", "changeit"), property("standin.data"));
        builder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log.toFile()));
        process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 200 && !listening(); i++) {
            if (!process.isAlive()) throw new IllegalStateException("the backend stand-in exited; see " + log);
            Thread.sleep(100);
        }
        if (!listening()) throw new IllegalStateException("the backend stand-in did not start; see " + log);
    }

    /** The last OTP code the stand-in "sent" to this phone (10 digits, 5xxxxxxxxx), read from its log. */
    public static String lastOtp(String phone) throws IOException {
        Pattern line = Pattern.compile("OTP " + Pattern.quote(phone) + " (\\d+) ");
        String code = null;
        for (String text : Files.readAllLines(logFile(), StandardCharsets.UTF_8)) {
            Matcher m = line.matcher(text);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    private static Path logFile() {
        return Path.of(System.getProperty("standin.log", "target" + File.separator + "standin" + File.separator + "backend.log"));
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        if (value == null) throw new IllegalStateException("-D" + name + " is not set (surefire argLine in pom.xml)");
        return value;
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
