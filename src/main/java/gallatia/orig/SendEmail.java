/*
 * Sends a support email off the calling thread: sendSimpleEmail starts this AsyncTask with one
 * string, and doInBackground mails it over authenticated SMTP on SSL port 465, prefixed by the
 * app's package name. Failures at either stage are only logged, and the task returns null.
 */
package gallatia.orig;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class SendEmail extends AsyncTask<String, String, String> {
    public static void sendSimpleEmail(String tag) {
        try {
            // The tag becomes strings[0] in doInBackground; if the task can't be started, the
            // exception is logged instead of thrown.
            new SendEmail().execute(tag);
        } catch (Exception e) {
            Log.i("SendEmail-Error", "error at sendSimpleEmail e:" + e.toString());
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        //create properties for email
        Properties props = new Properties();
        props.put("mail.smtp.host", "smtp.gmail.com");
        props.put("mail.smtp.socketFactory.port", "465");
        props.put("mail.smtp.socketFactory.class",
                "javax.net.ssl.SSLSocketFactory");
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.port", "465");

        // getDefaultInstance returns one process-wide session, so the properties and authenticator
        // from the first call apply to all later sends.
        Session session = Session.getDefaultInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(
                        "support@mailer.example", "YOUR_SMTP_PASSWORD");
            }
        });

        try {
            Message message = new MimeMessage(session);
            message.setFrom(new InternetAddress("support@mailer.example")); //from email
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse("support@mailer.example")); //to email
            message.setSubject("Customer Support");
            String text = "Package_Name:" + GallaTiaOriginal._activity.getPackageName() + ",\n";
            // Because strings[0] is read inside the try, a call with no arguments is logged like
            // any other send failure.
            text += strings[0];
            message.setText(text);
            Transport.send(message);
        } catch (Exception e) {
            Log.i("SendEmail-Error", "error at doInBackground e:" + e.toString());
        }
        return null;
    }

}
