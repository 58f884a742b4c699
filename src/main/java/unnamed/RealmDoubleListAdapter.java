/*
 * Converts between JSON arrays of numbers and RealmList<RealmDouble> for Gson. read and write
 * delegate to readList and writeList, and the shared ADAPTER wraps one instance with nullSafe.
 * Elements map one to one, with the number kept in each RealmDouble's name field, so a JSON null
 * element comes back as a RealmDouble holding null and is written out again as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixbetia.eaglesoccer.database.entity.local.RealmDouble;

import io.realm.RealmList;

import java.io.IOException;

/**
 * Gson adapter between a JSON array of numbers and a RealmList of RealmDouble.
 */
public class RealmDoubleListAdapter extends TypeAdapter {

    /**
     * nullSafe wraps the adapter, so a whole-list JSON null maps to a null list both ways.
     */
    public static final TypeAdapter<RealmList<RealmDouble>> ADAPTER =
            new RealmDoubleListAdapter().nullSafe();

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readList(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeList(writer, (RealmList<RealmDouble>) value);
    }

    /**
     * Private, so the null-safe ADAPTER is the only instance in use.
     */
    private RealmDoubleListAdapter() { }

    public void writeList(JsonWriter writer, RealmList<RealmDouble> list) throws IOException {
        writer.beginArray();
        for (RealmDouble item : list) {
            // A null value is written as JSON null.
            writer.value(item.getName());
        }
        writer.endArray();
    }

    public RealmList<RealmDouble> readList(JsonReader reader) throws IOException {
        // A new list is made on each call, so an empty JSON array gives an empty list rather than
        // null.
        RealmList<RealmDouble> list = new RealmList<RealmDouble>();
        reader.beginArray();
        while (reader.hasNext()) {
            RealmDouble item = new RealmDouble();
            // A null element is kept, as a RealmDouble holding null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
            } else {
                // nextDouble also accepts a quoted number such as "2.5". Any other token throws,
                // and the whole read fails.
                item.setName(reader.nextDouble());
            }
            list.add(item);
        }
        reader.endArray();
        return list;
    }
}
