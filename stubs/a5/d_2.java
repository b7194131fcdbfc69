// Stand-in for the Firebase Realtime Database client (not served here): a reference to a path.
package a5;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

import f5.h_2;
import m5.Node;
import m5.i_2;

public class d_2 {
    private final String path;

    public d_2(String path) {
        this.path = path;
    }

    public d_2 b(String child) {
        return new d_2(path + "/" + child);
    }

    /**
     * The last key of the path, null for the root.
     */
    public String c() {
        String[] keys = new h_2(path).a;
        return keys.length == 0 ? null : keys[keys.length - 1];
    }

    /**
     * Reads the JSON file named by the system property quiz.database.file now, and answers on the
     * main looper with the data at this path, or with the reason the file could not be read.
     */
    public void a(final k_2 listener) {
        String file = System.getProperty("quiz.database.file", "stubs/quiz-data.json");
        Runnable answer;
        try {
            Node root = new Node(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            a_2 snapshot = new a_2(this, i_2.i(root.c(new h_2(path))));
            answer = () -> listener.a(snapshot);
        } catch (IOException | JSONException e) {
            b_2 error = new b_2(e.toString());
            answer = () -> listener.b(error);
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
