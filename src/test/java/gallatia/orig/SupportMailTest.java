/*
 * Checks that support mail from SendEmail reaches an SMTP server and that a failed send is only
 * logged. A GreenMail server is started on loopback, and the process's default mail session is
 * pinned to its host and port before the game launches. The one mail received is read back and its
 * subject, sender, recipients and body are compared. After the server is stopped, a second send is
 * expected to log a MailConnectException under "SendEmail-Error".
 */
package gallatia.orig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportMailTest {

    /**
     * GreenMail on loopback, in a class loader of its own: its SMTP side asks for the process's
     * default mail session with no authenticator, which the game's session (made with one) refuses.
     */
    static final class LocalSmtpServer {
        private final Object greenMail;

        LocalSmtpServer() throws Exception {
            // The loader's parent is the platform loader, so GreenMail, javax.mail, activation and
            // slf4j come only from these jars, never from the test's class path.
            ClassLoader loader = new URLClassLoader(new URL[] {jarOf("com/icegreen/greenmail/util/GreenMail.class"),
                    jarOf("javax/mail/Session.class"), jarOf("javax/activation/DataHandler.class"),
                    jarOf("org/slf4j/LoggerFactory.class")}, ClassLoader.getPlatformClassLoader());
            Class<?> setupClass = loader.loadClass("com.icegreen.greenmail.util.ServerSetup");
            // Port 0 with dynamicPort leaves the port to be picked at start, and port() reads the
            // one in use.
            Object setup = setupClass.getConstructor(int.class, String.class, String.class).newInstance(0, "127.0.0.1", "smtp");
            greenMail = loader.loadClass("com.icegreen.greenmail.util.GreenMail").getConstructor(setupClass)
                    .newInstance(call(setup, "dynamicPort"));
            call(greenMail, "start");
        }

        private static URL jarOf(String classFile) throws Exception {
            // A resource inside a jar has a URL such as jar:file:/x/greenmail.jar!/com/…. Cutting
            // off "jar:" and everything from "!/" leaves file:/x/greenmail.jar.
            String url = SupportMailTest.class.getClassLoader().getResource(classFile).toString();
            return new URL(url.substring("jar:".length(), url.indexOf("!/")));
        }

        private static Object call(Object target, String method, Object... args) throws Exception {
            // Matches on name and argument count only and takes the first public method that fits.
            // Overloads with the same count are not told apart.
            for (Method candidate : target.getClass().getMethods()) {
                if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                    return candidate.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(method);
        }

        int port() throws Exception {
            return (Integer) call(call(greenMail, "getSmtp"), "getPort");
        }

        /** The mails received so far, read back as this side's messages. */
        MimeMessage[] received(int expected) throws Exception {
            // Waits up to 5000 ms for the expected number of mails.
            call(greenMail, "waitForIncomingEmail", 5000L, expected);
            Object messages = call(greenMail, "getReceivedMessages");
            MimeMessage[] read = new MimeMessage[Array.getLength(messages)];
            for (int i = 0; i < read.length; i++) {
                ByteArrayOutputStream raw = new ByteArrayOutputStream();
                // Each message is written out as raw bytes and parsed again here, because the
                // other loader's MimeMessage is a different class from this one.
                call(Array.get(messages, i), "writeTo", (OutputStream) raw);
                read[i] = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(raw.toByteArray()));
            }
            return read;
        }

        void stop() throws Exception {
            call(greenMail, "stop");
        }
    }

    @Test
    public void supportMailIsDeliveredOverSmtpAndAServerThatIsDownFailsQuietly() throws Exception {
        LocalSmtpServer server = new LocalSmtpServer();
        // The process's default mail session keeps the first properties it is made with, so the
        // game's own mail host is never contacted.
        Properties local = new Properties();
        local.put("mail.smtp.host", "127.0.0.1");
        local.put("mail.smtp.port", String.valueOf(server.port()));
        // Made before Host.launch, so this loopback session is the one the game gets.
        Session.getDefaultInstance(local, new Authenticator() {
        });
        Host.launch(null);

        SendEmail.sendSimpleEmail("Level 12 is stuck");
        // Settling runs the background send.
        Host.settle();

        MimeMessage[] received = server.received(1);
        assertEquals(1, received.length);
        Address[] support = {new InternetAddress("support@mailer.example")};
        assertEquals("Customer Support", received[0].getSubject());
        assertArrayEquals(support, received[0].getFrom());
        assertArrayEquals(support, received[0].getAllRecipients());
        // SMTP carries lines ending in CRLF, so they are turned back to \n before comparing with
        // the package-name line and the text.
        assertEquals("Package_Name:gallatia.orig,\nLevel 12 is stuck", received[0].getContent().toString().replace("\r\n", "\n"));

        server.stop();
        SendEmail.sendSimpleEmail("Level 13 is stuck");
        Host.settle();
        // The send to the stopped server throws nothing to the test, and only the logged error
        // shows the refused connection.
        assertTrue(Logs.of("SendEmail-Error").get(0).startsWith("error at doInBackground e:com.sun.mail.util.MailConnectException"));
    }
}
