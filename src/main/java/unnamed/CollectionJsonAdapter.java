/*
 * Serializes Java collections as JSON arrays through Moshi, delegating each element to an adapter
 * looked up for the collection's element type. The factory picks a list-backed or set-backed
 * subclass by raw type. fromJson fills a fresh collection from newCollection one element at a
 * time, and toJson writes elements in iteration order.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C> {

    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
            Type type2 = type;
            Class<?> rawType = Types.getRawType(type2);
            // Only unannotated types get an adapter. List and Collection both map to the list
            // adapter and Set maps to the set adapter. Any other raw type returns null so Moshi
            // tries other factories. nullSafe lets JSON null read and write as null.
            return set.isEmpty() ? rawType == List.class || rawType == Collection.class ? CollectionJsonAdapter.newListAdapter(type2, moshi).nullSafe() : rawType == Set.class ? CollectionJsonAdapter.newSetAdapter(type2, moshi).nullSafe() : null : null;
        }
    };

    public final JsonAdapter<T> elementAdapter;

    public static <T> JsonAdapter<Collection<T>> newListAdapter(Type type, Moshi moshi) {
        return new CollectionJsonAdapter<Collection<T>, T>(moshi.adapter(Types.collectionElementType(type, Collection.class))) {
            @Override
            public Collection<T> newCollection() {
                // ArrayList keeps every element, duplicates included, in array order.
                return new ArrayList();
            }
        };
    }

    public static <T> JsonAdapter<Set<T>> newSetAdapter(Type type, Moshi moshi) {
        return new CollectionJsonAdapter<Set<T>, T>(moshi.adapter(Types.collectionElementType(type, Collection.class))) {
            @Override
            public Set<T> newCollection() {
                // LinkedHashSet keeps first-seen order and drops repeats, so [1,1,2] reads back as
                // two entries.
                return new LinkedHashSet();
            }
        };
    }

    public CollectionJsonAdapter(JsonAdapter<T> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    public abstract C newCollection();

    @Override
    public C fromJson(JsonReader reader) throws IOException {
        C newCollection = newCollection();
        reader.beginArray();
        while (reader.hasNext()) {
            newCollection.add(this.elementAdapter.fromJson(reader));
        }
        reader.endArray();
        return newCollection;
    }

    @Override
    public void toJson(JsonWriter writer, C c) throws IOException {
        writer.beginArray();
        Iterator<T> it = c.iterator();
        while (it.hasNext()) {
            this.elementAdapter.toJson(writer, (T) it.next());
        }
        writer.endArray();
    }

    @Override
    public String toString() {
        return this.elementAdapter + ".collection()";
    }
}
