// Stand-in for Fabric Loader: an agent that applies the mixins and calls the entrypoints.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract
    implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
  private static final Map<IPropertyKey, Object> properties = new HashMap<>();
  private static IMixinTransformer transformer;

  record Key(String name) implements IPropertyKey {
  }

  static class Metadata {
    List<String> mixins;
    Map<String, List<String>> entrypoints;
  }

  public static void premain(String side, Instrumentation instrumentation) throws Exception {
    MixinBootstrap.init();
    var mod = new Gson()
        .fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json")), Metadata.class);
    mod.mixins.forEach(Mixins::addConfiguration);
    var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, Phase.DEFAULT);
    instrumentation.addTransformer(new Loader());
    // A missing main or client list throws here, where Fabric treats it as empty.
    for (var entrypoint : mod.entrypoints.get("main")) {
      ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
    }
    if ("client".equals(side)) {
      for (var entrypoint : mod.entrypoints.get("client")) {
        ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
      }
    }
  }

  public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
    // Only net/minecraft/ classes get mixins; Fabric Loader also applies them to other classes.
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
