/*
 * Lists the CVs in the folder that CreateCV writes and shows the text of the one that is tapped.
 * The one names list backs both the adapter and the click listener, so a list position maps
 * straight to a file name. The ListView shows the empty view while the adapter has no items.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the CVs saved by CreateCV by name; choosing one shows its text. With none saved, the empty
 * view says so.
 */
public class Opencv extends AppCompatActivity {
    ListView cvList;
    TextView empty,cvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opencv);
        cvList = findViewById(R.id.cvList);
        empty = findViewById(R.id.empty);
        cvText = findViewById(R.id.cvText);
        final File folder = CreateCV.cvFolder(this);
        final ArrayList<String> names = new ArrayList<>();
        // The order of file names from list() is not specified, which is why the names are sorted
        // below.
        for (String file : folder.list()) {
            // Removes the four-character ".txt" suffix, for example "Ann Lee.txt" (11 characters)
            // becomes "Ann Lee".
            names.add(file.substring(0, file.length() - ".txt".length()));
        }
        // Sorted before the adapter is built, so positions follow String's natural order, in which
        // uppercase letters come before lowercase.
        Collections.sort(names);
        cvList.setEmptyView(empty);
        cvList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        cvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adds the suffix back to rebuild the path that CreateCV wrote.
                File cv = new File(folder, names.get(position) + ".txt");
                // The buffer is sized to the file's length, and readFully fills exactly that many
                // bytes or throws EOFException.
                byte[] text = new byte[(int) cv.length()];
                try (DataInputStream in = new DataInputStream(new FileInputStream(cv))) {
                    in.readFully(text);
                    cvText.setText(new String(text, "UTF-8"));
                } catch (IOException e) {
                    // A read failure shows its message where the CV text would go.
                    cvText.setText(e.getMessage());
                }
            }
        });
    }
}
