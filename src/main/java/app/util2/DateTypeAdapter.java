package app.util2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Gson adapter for Date that reads the form Gson writes by default (and ISO 8601); the work is
 * Gson's own date adapter's.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {

    public final TypeAdapter<Date> delegate = new com.google.gson.internal.bind.DateTypeAdapter();

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
