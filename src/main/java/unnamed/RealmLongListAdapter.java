/*
 * Gson adapter converting between a JSON array of numbers and a RealmList of RealmLong wrappers,
 * each wrapper holding one long in its name field. ADAPTER is the nullSafe instance that
 * RetrofitManager registers, so a JSON null maps to a null list and back. The private constructor
 * makes that wrapped instance the only one available.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;

import io.realm.RealmList;

import java.io.IOException;

public class RealmLongListAdapter extends TypeAdapter {

    public static final TypeAdapter<RealmList<RealmLong>> ADAPTER =
            new RealmLongListAdapter().nullSafe();

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readList(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeList(writer, (RealmList<RealmLong>) value);
    }

    private RealmLongListAdapter() { }

    public void writeList(JsonWriter writer, RealmList<RealmLong> list) throws IOException {
        writer.beginArray();
        for (RealmLong aList : list) {
            // Each wrapper is written as a bare JSON number.
            writer.value(aList.realmGet$name());
        }
        writer.endArray();
    }

    public RealmList<RealmLong> readList(JsonReader reader) throws IOException {
        RealmList<RealmLong> list = new RealmList<RealmLong>();
        reader.beginArray();
        while (reader.hasNext()) {
            // Null elements are skipped, so [1,null,3] reads as two entries and writes back as
            // [1,3].
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                continue;
            }

            RealmLong realmLong = new RealmLong();
            realmLong.realmSet$name(reader.nextLong());
            list.add(realmLong);
        }
        reader.endArray();
        return list;
    }
}
