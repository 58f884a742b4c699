/* Stand-in for the MIUI file explorer's FileExplorerTabActivity (net.micode.fileexplorer, not
 * served): lists the folder given in the "intentDir" extra (the app's files folder without it),
 * folders first, each with its size. Tapping a folder opens it; back goes up again until the
 * folder it started in, then closes. */
package net.micode.fileexplorer;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileExplorerTabActivity extends Activity {

    private File startDir;
    private File currentDir;
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = getIntent().getStringExtra("intentDir");
        startDir = dir != null ? new File(dir) : getFilesDir();

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File chosen = entries.get(position);
                if (chosen.isDirectory()) show(chosen);
            }
        });
        setContentView(list);
        show(startDir);
    }

    private void show(File dir) {
        currentDir = dir;
        setTitle(dir.getAbsolutePath());
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            entries.addAll(Arrays.asList(files));
        }
        adapter.clear();
        for (File file : entries) {
            adapter.add(file.isDirectory() ? file.getName() + "/"
                    : file.getName() + "  (" + Formatter.formatFileSize(this, file.length()) + ")");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        File parent = currentDir.getParentFile();
        if (!currentDir.equals(startDir) && parent != null) {
            show(parent);
        } else {
            super.onBackPressed();
        }
    }
}
