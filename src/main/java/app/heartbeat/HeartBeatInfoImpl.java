/*
 * Builds the heartbeat info string from the set of Library components registered in the container,
 * formatting each as name/version and joining them with single spaces. The string is fixed at
 * construction. Each call to getInfo appends the libraries listed in HeartBeatConfig, when there
 * are any.
 */
package app.heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class HeartBeatInfoImpl implements HeartBeatInfo {
    public final String info;
    public final HeartBeatConfig config;

    public HeartBeatInfoImpl(Set<Library> libraries, HeartBeatConfig config) {
        this.info = toInfoString(libraries);
        this.config = config;
    }

    public static Component<HeartBeatInfo> component() {
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.setOf(Library.class))
                .factory(container -> create(container))
                .build();
    }

    public static HeartBeatInfo create(ComponentContainer container) {
        return new HeartBeatInfoImpl(
                container.setOf(Library.class), HeartBeatConfig.create());
    }

    /**
     * Order follows the set's iteration order. Example: libraries a 1.0 and b 2 give "a/1.0 b/2";
     * an empty set gives an empty string.
     */
    public static String toInfoString(Set<Library> libraries) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<Library> it = libraries.iterator(); it.hasNext(); ) {
            Library library = it.next();
            sb.append(library.getName()).append('/').append(library.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getInfo() {
        if (config.getLibraries().isEmpty()) {
            return info;
        }
        // When the fixed info string is empty, this result starts with a space, for example "
        // c/3".
        return info + " " + toInfoString(config.getLibraries());
    }
}
