// Stand-in for the host (NeoForge): the loaded mods and the files of every mod on the class path,
// each mod file found by its META-INF/neoforge.mods.toml.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class ModList {
    private static ModList current;

    private final Map<String, Object> mods = new LinkedHashMap<>();
    private final List<Resource> files = new ArrayList<>();

    /** A file of a mod: its name inside the mod ("data/ns/..."), and where it is. */
    public record Resource(String name, Path path) {
        public String read() throws IOException { return Files.readString(path); }
    }

    public static ModList get() { return current; }

    /**
     * True only once the mod's constructor has returned; NeoForge knows every mod before
     * constructing any.
     */
    public boolean isLoaded(String modId) { return mods.containsKey(modId); }

    public void addMod(String modId, Object mod) { mods.put(modId, mod); }

    /** The files of every mod whose names match the pattern, in class path order. */
    public List<Resource> find(String regex) {
        return files.stream().filter(f -> f.name().matches(regex)).toList();
    }

    /** The loader's first step: lists every mod file on the class path; no mod is loaded yet. */
    public static ModList scan(ClassLoader loader) throws IOException, URISyntaxException {
        ModList list = new ModList();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                    // opened by an earlier scan
                }
            }
            Path root = Path.of(uri).getParent().getParent();
            try (Stream<Path> walk = Files.walk(root)) {
                walk.filter(Files::isRegularFile).forEach(p -> list.files.add(
                        new Resource(root.relativize(p).toString().replace('\\', '/'), p)));
            }
        }
        current = list;
        return list;
    }
}
