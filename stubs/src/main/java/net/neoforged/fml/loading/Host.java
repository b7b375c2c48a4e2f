// Stand-in for the host (Minecraft with NeoForge): its start, loading the mods and starting the server,
// and the game test server. Usage: Host server|client|gametest
package net.neoforged.fml.loading;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Host {
    private static final Logger LOGGER = LoggerFactory.getLogger(Host.class);

    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<Class<?>> classes = new ArrayList<>();
    public MinecraftServer server;
    public RegisterClientExtensionsEvent clientExtensions;
    public RegisterColorHandlersEvent.Item itemColors;

    public static void main(String[] args) throws Exception {
        String side = args.length > 0 ? args[0] : "server";
        Host host = start(side.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        if (side.equals("gametest")) {
            Map<String, String> results = host.runGameTests();
            long failed = results.values().stream().filter(r -> r != null).count();
            results.forEach((name, failure) -> System.out.println(name + ": " + (failure == null ? "pass" : "FAIL " + failure)));
            System.out.println((results.size() - failed) + " passed, " + failed + " failed");
            System.exit(failed == 0 ? 0 : 1);
        }
    }

    /** Loads every mod, as the given side, and starts the server. Once per process. */
    public static Host start(Dist dist) throws Exception {
        Host host = new Host();
        ClassLoader loader = Host.class.getClassLoader();
        ModList mods = ModList.scan(loader);
        for (ModList.Resource r : mods.find(".+\\.class")) {
            String name = r.name().substring(0, r.name().length() - ".class".length()).replace('/', '.');
            if (!name.endsWith("module-info")) host.classes.add(Class.forName(name, false, loader));
        }
        for (Class<?> c : host.classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null) {
                // Only a constructor taking the mod bus alone is found; NeoForge also accepts ones
                // taking the mod container or the side.
                mods.addMod(mod.value(), c.getConstructor(IEventBus.class).newInstance(host.modBus));
                LOGGER.info("Loaded mod {}", mod.value());
            }
        }
        for (Class<?> c : host.classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && List.of(sub.value()).contains(dist)) {
                (sub.bus() == EventBusSubscriber.Bus.MOD ? host.modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        host.modBus.post(new RegisterEvent(NeoForgeRegistries.FLUID_TYPES));
        host.modBus.post(new RegisterEvent(BuiltInRegistries.FLUID));
        host.modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        host.modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        if (dist == Dist.CLIENT) {
            host.clientExtensions = host.modBus.post(new RegisterClientExtensionsEvent());
            host.itemColors = host.modBus.post(new RegisterColorHandlersEvent.Item());
            LOGGER.info("Client: {} fluid looks, {} item tints", host.clientExtensions.fluidTypes.size(), host.itemColors.colors.size());
        }
        host.server = new MinecraftServer();
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(host.server));
        LOGGER.info("Server started as {}", dist);
        return host;
    }

    /** Runs every game test, each in its own place of the level: name to null when it passed, else why it failed. */
    public Map<String, String> runGameTests() {
        Map<String, String> results = new LinkedHashMap<>();
        List<Method> tests = new ArrayList<>();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(GameTestHolder.class)) {
                for (Method m : c.getMethods()) {
                    if (m.isAnnotationPresent(GameTest.class) && Modifier.isStatic(m.getModifiers())) tests.add(m);
                }
            }
        }
        tests.sort(Comparator.comparing((Method m) -> m.getDeclaringClass().getSimpleName()).thenComparing(Method::getName));
        for (Method m : tests) {
            GameTestHelper helper = new GameTestHelper(server.overworld(), new BlockPos(results.size() * 256, 64, 0));
            String failure;
            try {
                // The test runs to its end in this one call, with no server ticks passing, unlike
                // the game, which runs tests over ticks.
                m.invoke(null, helper);
                failure = helper.hasSucceeded() ? null : "did not succeed";
            } catch (InvocationTargetException e) {
                failure = e.getCause().getMessage() != null ? e.getCause().getMessage() : e.getCause().toString();
            } catch (IllegalAccessException e) {
                failure = e.toString();
            }
            results.put(m.getDeclaringClass().getSimpleName() + "." + m.getName(), failure);
        }
        return results;
    }

    private Host() {}
}
