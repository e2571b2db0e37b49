package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class ComponentRegistrar2 {

    /**
     * Creates a component that sends a static library info.
     *
     * @param name the SDK name for which info is to be sent
     * @param version the SDK version of the library
     */
    public static Component<?> fromLibrary(String name, String version) {
        // Adds a fixed name and version to the Library set that HeartBeatInfoImpl reads.
        return Component.intoSet(Library.create(name, version), Library.class);
    }

    /**
     * Creates a component that sends a dynamic library info based on a given context.
     *
     * @param name the SDK name for which info is to be sent
     * @param extractor utility to determine the version of the library based on the given context
     */
    public static Component<?> fromContext(String name, Extractor<Context> extractor) {
        // The version is computed only when the component is created, from the container's
        // Context, so a Context component must be registered.
        return Component.intoSetBuilder(Library.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createFromContext(name, extractor, container))
                .build();
    }

    public static Library createFromContext(
            String name, Extractor<Context> extractor, ComponentContainer container) {
        // The name is passed through as given; the version is whatever the extractor returns for
        // that Context.
        return Library.create(name, extractor.extract(container.get(Context.class)));
    }

    /** Extracts a type T into a string */
    public interface Extractor<T> {
        String extract(T t);
    }
}
