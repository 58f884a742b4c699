/*
 * Gson adapter converting between a JSON array of strings and a RealmList of RealmString wrappers,
 * each wrapper holding one value in its name field. ADAPTER is the nullSafe instance registered by
 * RetrofitManager, so a JSON null becomes a null list and back. The constructor is private, so
 * only that wrapped instance is used.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

import io.realm.RealmList;

import java.io.IOException;

public class RealmStringListAdapter extends TypeAdapter {

    public static final TypeAdapter<RealmList<RealmString>> ADAPTER =
            new RealmStringListAdapter().nullSafe();

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readList(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeList(writer, (RealmList<RealmString>) value);
    }

    private RealmStringListAdapter() { }

    public void writeList(JsonWriter writer, RealmList<RealmString> list) throws IOException {
        writer.beginArray();
        for (RealmString aList : list) {
            writer.value(aList.realmGet$name());
        }
        writer.endArray();
    }

    public RealmList<RealmString> readList(JsonReader reader) throws IOException {
        RealmList<RealmString> list = new RealmList<RealmString>();
        reader.beginArray();
        while (reader.hasNext()) {
            // Unlike the long adapter, a null element is kept as a wrapper with a null name. So
            // ["a",null] reads as two entries and writes back as ["a",null], because
            // JsonWriter.value(null) emits null.
            if (reader.peek() == JsonToken.NULL) {

                RealmString realmStr = new RealmString();
                realmStr.realmSet$name(null);
                list.add(realmStr);
                reader.nextNull();
                continue;
            }

            RealmString realmStr = new RealmString();
            // nextString also accepts JSON numbers and returns their text, so [1] reads as the
            // string "1".
            realmStr.realmSet$name(reader.nextString());
            list.add(realmStr);
        }
        reader.endArray();
        return list;
    }

}
