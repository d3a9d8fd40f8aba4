package testing.verbs;

import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import testing.Driver;

/**
 * "browser-sign-in USER PASSWORD": the browser's part of a sign-in at an identity provider. The
 * browser opens the page the program sent it to (the last https link the program handed to
 * another app), fills in the sign-in form with USER and PASSWORD and sends it; the provider's
 * redirect goes to the app that answers it, as a VIEW intent of the redirect URI.
 */
public final class BrowserSignIn implements Driver.Verb {
    private static final Pattern INPUT = Pattern.compile("<input\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    private static final Pattern FORM = Pattern.compile("<form\\b[^>]*action=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<h1>(.*?)</h1>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    @Override
    public void play(Driver driver, String argument) throws Exception {
        String[] parts = argument.split("\\s+");
        if (parts.length != 2) {
            throw driver.fail("write it as: browser-sign-in USER PASSWORD");
        }
        String page = null;
        List<Intent> handed = driver.outsideIntents();
        for (int i = handed.size() - 1; i >= 0 && page == null; i--) {
            Uri data = handed.get(i).getData();
            if (Intent.ACTION_VIEW.equals(handed.get(i).getAction()) && data != null && "https".equals(data.getScheme())) {
                page = data.toString();
            }
        }
        if (page == null) {
            throw driver.fail("the program opened no page in the browser");
        }
        URL address = new URL(page);
        HttpURLConnection get = (HttpURLConnection) address.openConnection();
        String html = read(get);
        Matcher form = FORM.matcher(html);
        if (get.getResponseCode() != 200 || !form.find()) {
            throw driver.fail("the browser shows no sign-in form (HTTP " + get.getResponseCode() + "): " + title(html));
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher input = INPUT.matcher(html);
        while (input.find()) {
            Map<String, String> attributes = new LinkedHashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(input.group(1));
            while (attribute.find()) {
                attributes.put(attribute.group(1).toLowerCase(java.util.Locale.ROOT), unescape(attribute.group(2)));
            }
            String name = attributes.get("name");
            if (name != null) {
                String type = attributes.getOrDefault("type", "text");
                fields.put(name, type.equals("password") ? parts[1] : type.equals("hidden") ? attributes.getOrDefault("value", "") : parts[0]);
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(address, form.group(1)).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = post.getResponseCode();
        String location = post.getHeaderField("Location");
        if (status / 100 != 3 || location == null) {
            throw driver.fail("the browser shows: " + title(read(post)));
        }
        driver.application().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(location))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String read(HttpURLConnection connection) throws Exception {
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String title(String html) {
        Matcher title = TITLE.matcher(html);
        return title.find() ? unescape(title.group(1).trim()) : html;
    }

    private static String unescape(String text) {
        return text.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
