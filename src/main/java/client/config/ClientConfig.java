/*
 * Collects the settings for building an HttpClient: flags, a chained engine configuration block,
 * plugin registrations and custom blocks. addConfiguration chains engine blocks so that each new
 * block runs after all earlier ones. addPlugin chains configure blocks under the plugin's key and
 * registers one install hook per key. installPlugins runs every install hook and then every custom
 * block against the client. Each hook reads its plugin's chained configure block from the client's
 * own ClientConfig, so plugins must be added there before installPlugins runs.
 */
package client.config;

import kotlin.jvm.internal.Intrinsics;

import attributes.Attributes;
import attributes.AttributesFactory;
import attributes.DebugMode;
import client.functions.ConfigBlock;
import engine.EngineConfig;
import plugins.ClientPlugin;
import plugins.PluginKeys;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

public final class ClientConfig {
    private boolean expectSuccess;
    private ConfigBlock configuration;
    private boolean followRedirects;
    private boolean useDefaultTransformers;
    private boolean debugMode;
    /**
     * Maps each plugin key to its install hook. The LinkedHashMap keeps insertion order, which is
     * the order in which hooks run.
     */
    private final Map pluginHooks;
    /**
     * Maps each plugin key to a configure block that accumulates every addPlugin call made for
     * that key.
     */
    private final Map pluginConfigures;
    /**
     * Maps each key to a block that runs after all plugin hooks. Adding a block under an existing
     * key replaces the earlier block.
     */
    private final Map customConfigs;

    public ClientConfig() {
        this.useDefaultTransformers = true;
        this.followRedirects = true;
        this.pluginHooks = new LinkedHashMap();
        this.pluginConfigures = new LinkedHashMap();
        this.customConfigs = new LinkedHashMap();
        // The starting engine block does nothing, so addConfiguration always has a previous block
        // to chain onto.
        this.configuration = it -> configuration$lambda$1((EngineConfig) it);
        this.debugMode = DebugMode.INSTANCE.isEnabled();
    }

    private static final Unit configuration$lambda$1(EngineConfig $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "<this>");
        return Unit.INSTANCE;
    }

    private static final Attributes pluginHooks$lambda$3$lambda$2() {
        return AttributesFactory.create(true);
    }

    private static final Unit pluginHooks$lambda$3(final ClientPlugin $plugin_key, HttpClient scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");

        // Creates the client's plugin attributes on the first install and reuses them later, so
        // the configs of all installed plugins land in one Attributes object.
        Attributes attributes = (Attributes)scope.getAttributes().computeIfAbsent(PluginKeys.getAttributeKey(), () -> {
            return pluginHooks$lambda$3$lambda$2();
        });
        Object config = scope.getConfig().pluginConfigures.get($plugin_key.getKey());
        // Throws if the client's config holds no configure block for this key. addPlugin stores
        // that block before it registers the hook.
        Intrinsics.checkNotNull(config);
        Object pluginConfig = $plugin_key.createConfig((ConfigBlock) config);
        $plugin_key.install(pluginConfig, scope);
        // The built config is both installed and stored under the plugin key, so it can be looked
        // up after installation.
        attributes.put($plugin_key.getKey(), pluginConfig);
        return Unit.INSTANCE;
    }

    private static final Unit pluginConfigures$lambda$7$lambda$5(ConfigBlock $previous, ConfigBlock $plugin_key, Object $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "<this>");
        // previous is null only for the first addPlugin call on a key. For example, addPlugin(p,
        // a) followed by addPlugin(p, b) yields a block that runs a and then b.
        if ($previous != null) {
            $previous.invoke($this$null);
        }

        $plugin_key.invoke($this$null);
        return Unit.INSTANCE;
    }

    private static final Unit emptyConfigure(Object $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "<this>");
        return Unit.INSTANCE;
    }

    public final boolean isExpectSuccess() {
        return this.expectSuccess;
    }

    public final ConfigBlock getConfiguration() {
        return this.configuration;
    }

    public final boolean isFollowRedirects() {
        return this.followRedirects;
    }

    public final boolean isUseDefaultTransformers() {
        return this.useDefaultTransformers;
    }

    /**
     * Runs the earlier chain first and then the new block, on the same EngineConfig.
     */
    private static final Unit configuration$lambda$0(ConfigBlock $previous, ConfigBlock $block, EngineConfig it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        $previous.invoke(it);
        $block.invoke(it);
        return Unit.INSTANCE;
    }

    public final void installPlugins(final HttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        // Every plugin hook runs before any custom block does.
        Iterator iterator = this.pluginHooks.values().iterator();

        while(iterator.hasNext()) {
            ConfigBlock value = (ConfigBlock)iterator.next();
            value.invoke(client);
        }

        iterator = this.customConfigs.values().iterator();

        while(iterator.hasNext()) {
            ConfigBlock value = (ConfigBlock)iterator.next();
            value.invoke(client);
        }

    }

    public final void addConfiguration(ConfigBlock block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The current chain is captured so the new lambda can wrap it. After adding blocks a and
        // then b, invoking the configuration runs the starting no-op, then a, then b.
        final ConfigBlock previous = this.configuration;
        this.configuration = it -> {
            return configuration$lambda$0(previous, block, (EngineConfig) it);
        };
    }

    public final void addPlugin(final ClientPlugin plugin, ConfigBlock configure) {
        Intrinsics.checkNotNullParameter(plugin, "plugin");
        Intrinsics.checkNotNullParameter(configure, "configure");
        final ConfigBlock previous = (ConfigBlock) this.pluginConfigures.get(plugin.getKey());
        this.pluginConfigures.put(plugin.getKey(), (ConfigBlock) it -> {
            return pluginConfigures$lambda$7$lambda$5(previous, configure, it);
        });
        // Repeated addPlugin calls on a key extend the configure chain but leave the key's single
        // install hook in place.
        registerPlugin(plugin);
    }

    // Kotlin default-argument bridge: bit 2 of mask replaces configure with an empty block
    public static void addPlugin$default(ClientConfig config, ClientPlugin plugin, ConfigBlock configure, int mask, Object marker) {
        config.addPlugin(plugin, (mask & 2) != 0 ? (it -> emptyConfigure(it)) : configure);
    }

    private final void registerPlugin(final ClientPlugin plugin) {
        // A key that is already present keeps its original hook, so one installPlugins call
        // installs each plugin key once.
        if (this.pluginHooks.containsKey(plugin.getKey())) {
            return;
        }
        this.pluginHooks.put(plugin.getKey(), (ConfigBlock) scope -> {
            return pluginHooks$lambda$3(plugin, (HttpClient) scope);
        });
    }

    public final void addCustomConfig(String key, ConfigBlock block) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(block, "block");
        this.customConfigs.put(key, block);
    }

    /**
     * Copies only the three flags and the three maps; configuration and debugMode keep this
     * instance's values. Because putAll is used, an entry from other replaces a same-key entry
     * here, including a whole configure chain, instead of chaining onto it.
     */
    public final void copyFrom(ClientConfig other) {
        Intrinsics.checkNotNullParameter(other, "other");
        this.followRedirects = other.followRedirects;
        this.useDefaultTransformers = other.useDefaultTransformers;
        this.expectSuccess = other.expectSuccess;
        this.pluginHooks.putAll(other.pluginHooks);
        this.pluginConfigures.putAll(other.pluginConfigures);
        this.customConfigs.putAll(other.customConfigs);
    }
}
