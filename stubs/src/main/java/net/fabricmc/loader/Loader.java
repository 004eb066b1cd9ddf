// Stand-in for Fabric Loader: a Java agent that applies the mod's mixins and calls its entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract
    implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
  private static final Map<IPropertyKey, Object> properties = new HashMap<>();
  private static IMixinTransformer transformer;

  record Key(String name) implements IPropertyKey {
  }

  public static void premain(String side, Instrumentation instrumentation) throws Exception {
    MixinBootstrap.init();
    JsonObject mod = new JsonParser()
        .parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    for (JsonElement config : mod.getAsJsonArray("mixins")) {
      Mixins.addConfiguration(config.getAsString());
    }
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    instrumentation.addTransformer(new Loader());
    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
    for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
      ((ModInitializer) create(entrypoint)).onInitialize();
    }
    if ("client".equals(side)) {
      for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
        ((ClientModInitializer) create(entrypoint)).onInitializeClient();
      }
    }
  }

  private static Object create(JsonElement name) throws Exception {
    return Class.forName(name.getAsString()).getConstructor().newInstance();
  }

  public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
    return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
  }

  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory factory) {
      transformer = factory.createTransformer();
    }
    super.offer(internal);
  }

  public String getName() {
    return "Loader";
  }

  public boolean isValid() {
    return true;
  }

  public IClassProvider getClassProvider() {
    return null;
  }

  public IClassBytecodeProvider getBytecodeProvider() {
    return this;
  }

  public ITransformerProvider getTransformerProvider() {
    return null;
  }

  public IClassTracker getClassTracker() {
    return null;
  }

  public IMixinAuditTrail getAuditTrail() {
    return null;
  }

  public Collection<String> getPlatformAgents() {
    return List.of();
  }

  public IContainerHandle getPrimaryContainer() {
    return new ContainerHandleVirtual(getName());
  }

  public InputStream getResourceAsStream(String name) {
    return ClassLoader.getSystemResourceAsStream(name);
  }

  public ClassNode getClassNode(String name) throws IOException {
    return getClassNode(name, true, 0);
  }

  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
    return getClassNode(name, runTransformers, 0);
  }

  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
    ClassNode node = new ClassNode();
    new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
    return node;
  }

  public IPropertyKey resolveKey(String name) {
    return new Key(name);
  }

  public <T> T getProperty(IPropertyKey key) {
    return (T) properties.get(key);
  }

  public void setProperty(IPropertyKey key, Object value) {
    properties.put(key, value);
  }

  public <T> T getProperty(IPropertyKey key, T defaultValue) {
    return (T) properties.getOrDefault(key, defaultValue);
  }

  public String getPropertyString(IPropertyKey key, String defaultValue) {
    return Objects.toString(properties.get(key), defaultValue);
  }
}
