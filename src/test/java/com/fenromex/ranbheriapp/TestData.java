package com.fenromex.ranbheriapp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A test's own database: JSON written with single quotes, saved to a file that the database
 * setting names. Also reads the texts a list shows.
 */
public final class TestData {
    private TestData() {}

    public static void use(String json) {
        try {
            File file = File.createTempFile("database", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            System.setProperty("firebase.database.json", file.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One post as a JSON member, in category "देश", stamped 2026-12-16 10:00:00. */
    public static String post(String key, int type, int sortId, String title) {
        return "'" + key + "':{'postTitle':'" + title + "','postNewsType':" + type + ",'postSortId':" + sortId
                + ",'postCategory':'देश','postContent':'" + title + " का पाठ','postViews':7"
                + ",'postTimeStamp':'2026-12-16 10:00:00','postWebUrl':'http://localhost/" + key + "'}";
    }

    /** The text of the view with this id in each row the list shows. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
