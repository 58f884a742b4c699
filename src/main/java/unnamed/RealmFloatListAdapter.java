/*
 * Converts between JSON arrays of numbers and RealmList<RealmFloat> for Gson, through readList and
 * writeList, with the float kept in each RealmFloat's name field. Unlike the double adapter, it
 * drops null elements on read, so [1, null, 2] reads back as a two-item list.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;

import io.realm.RealmList;

import java.io.IOException;

/**
 * Gson adapter between a JSON array of numbers and a RealmList of RealmFloat.
 */
public class RealmFloatListAdapter extends TypeAdapter {

    /**
     * nullSafe wraps the adapter, so a whole-list JSON null maps to a null list both ways.
     */
    public static final TypeAdapter<RealmList<RealmFloat>> ADAPTER =
            new RealmFloatListAdapter().nullSafe();

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readList(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeList(writer, (RealmList<RealmFloat>) value);
    }

    /**
     * Private, so the null-safe ADAPTER is the only instance in use.
     */
    private RealmFloatListAdapter() { }

    public void writeList(JsonWriter writer, RealmList<RealmFloat> list) throws IOException {
        writer.beginArray();
        for (RealmFloat item : list) {
            writer.value(item.getName());
        }
        writer.endArray();
    }

    public RealmList<RealmFloat> readList(JsonReader reader) throws IOException {
        RealmList<RealmFloat> list = new RealmList<RealmFloat>();
        reader.beginArray();
        // Each pass consumes exactly one element, dropped or kept, so the loop stops at the
        // array's closing bracket.
        while (reader.hasNext()) {
            // Null elements are consumed and dropped, since a RealmFloat cannot hold null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                continue;
            }
            RealmFloat item = new RealmFloat();
            // Narrowing the double to float keeps only about seven significant digits; for example
            // 0.1 is stored as the nearest float, and a value beyond Float.MAX_VALUE becomes
            // infinity.
            item.setName((float) reader.nextDouble());
            list.add(item);
        }
        reader.endArray();
        return list;
    }
}
