/*
 * Builds one shared kotlinx.serialization Json instance on first use and hands the same instance
 * to every caller. getJson triggers the lazy holder, which runs buildJson once; buildJson passes
 * configureJson as the builder lambda, and configureJson sets three builder flags, then fills one
 * SerializersModuleBuilder with eleven polymorphic base classes and their listed subclasses before
 * installing the built module. Five private helpers give the first five bases a lambda that maps
 * any string to one fixed serializer. isJsonNull and isJsonPresent are small absence checks for
 * JsonElement values.
 */
package serialization.modules;

import apps.AppsProvider;
import apps.EndStep;
import apps.RunStep;
import apps.StartStep;
import apps.Step;
import apps.WaitStep;

import auth.AuthenticationResult;
import auth.ClientFactory;
import auth.DeviceStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.modules.PolymorphicModuleBuilder;
import kotlinx.serialization.modules.SerializersModuleBuilder;

import network.ErrorType;
import network.MtlsSslSocketFactory;
import network.NetworkCallbackBase;
import network.NetworkState;
import network.NetworkSupplierUtils;
import network.RequestBuilders;
import network.SocketFactoryProvider;

import policy.AuthToken;
import policy.ListFooterBinding;
import policy.ListHeaderBinding;
import policy.MtlsClient;
import policy.PolicyAction;
import policy.PolicyError;
import policy.PolicyLimit;
import policy.PolicyNotice;
import policy.PolicyProvider;
import policy.PolicyRequest;
import policy.PolicyRule;
import policy.PolicySocketFactory;
import policy.PolicyState;
import policy.SearchBarBinding;
import policy.SheetBarBinding;

import slot.SlotConfig;
import slot.SlotMeta;
import slot.SlotRecord;
import slot.SlotRoster;
import slot.SlotState;
import slot.SlotValue;

/**
 * Shared kotlinx.serialization {@link Json} configuration.
 *
 * <p>{@link #getJson()} is the single, lazily-built {@link Json} instance, set up with the
 * polymorphic serializers of the app's sealed hierarchies. Some hierarchies fall back to a
 * default subtype when the class discriminator is not known.
 */
public abstract class JsonModules {

    /**
     * Kotlin's lazy with no mode argument is synchronized, so buildJson runs at most once even
     * when several threads call getJson first at the same time.
     */
    private static final Lazy lazyJson = LazyKt.lazy(() -> buildJson());

    /**
     * Ignores its string argument and always returns NetworkCallbackBase's serializer, which is
     * also registered as an ordinary subclass of SocketFactoryProvider below.
     */
    private static DeserializationStrategy accountSerializer(String it) {
        return NetworkCallbackBase.Companion.serializer();
    }

    /**
     * Ignores its argument; always returns ListFooterBinding.Fallback's serializer for the
     * ListFooterBinding block.
     */
    private static DeserializationStrategy policySerializer(String it) {
        return ListFooterBinding.Fallback.Companion.serializer();
    }

    /**
     * Ignores its argument; always returns DeviceStatus.Fallback's serializer for the DeviceStatus
     * block.
     */
    private static DeserializationStrategy deviceStatusSerializer(String it) {
        return DeviceStatus.Fallback.Companion.serializer();
    }

    /**
     * Ignores its argument; always returns AppsProvider.Fallback's serializer for the AppsProvider
     * block.
     */
    private static DeserializationStrategy clientPolicySerializer(String it) {
        return AppsProvider.Fallback.Companion.serializer();
    }

    /**
     * Ignores its argument; always returns Step.Fallback's serializer for the Step block.
     */
    private static DeserializationStrategy stepSerializer(String it) {
        return Step.Fallback.Companion.serializer();
    }

    /**
     * Runs as the builder lambda inside buildJson, so it executes once per process on the first
     * getJson call; it returns Unit because the lambda is a Kotlin function type whose result is
     * Unit.
     */
    private static Unit configureJson(JsonBuilder json) {
        // These three flags are applied before the serializers module, and every user of getJson
        // shares them, so changing one alters decoding everywhere.
        json.e(true);
        json.f(true);
        json.c(true);
        // One module builder collects all eleven hierarchies; each block below adds to it through
        // buildTo, and the module is only taken from it after the last block.
        SerializersModuleBuilder builder = new SerializersModuleBuilder();
        {
            // Each block follows the same order: name the base class, register its subclasses with
            // their generated serializers, optionally pass a string-to-serializer lambda, then
            // call buildTo. The null second argument supplies no serializer for the base class
            // itself. A subclass not listed under a base cannot be serialized polymorphically as
            // that base, and kotlinx.serialization raises an exception for it.
            KClass kClass = Reflection.b(SocketFactoryProvider.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(NetworkSupplierUtils.class), NetworkSupplierUtils.Companion.serializer());
            pb.subclass(Reflection.b(NetworkCallbackBase.class), NetworkCallbackBase.Companion.serializer());
            pb.subclass(Reflection.b(MtlsSslSocketFactory.class), MtlsSslSocketFactory.Companion.serializer());
            pb.subclass(Reflection.b(NetworkState.class), NetworkState.Companion.serializer());
            pb.subclass(Reflection.b(ErrorType.class), ErrorType.Companion.serializer());
            pb.subclass(Reflection.b(RequestBuilders.class), RequestBuilders.Companion.serializer());
            // Here the lambda returns NetworkCallbackBase's serializer for any string, so the
            // result never depends on the string's value.
            pb.b((it) -> accountSerializer((String) it));
            pb.buildTo(builder);
        }
        {
            // DeviceStatus has two listed subtypes, plus the lambda that returns
            // DeviceStatus.Fallback's serializer for any string.
            KClass kClass = Reflection.b(DeviceStatus.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(AuthenticationResult.class), AuthenticationResult.Companion.serializer());
            pb.subclass(Reflection.b(ClientFactory.class), ClientFactory.Companion.serializer());
            pb.b((it) -> deviceStatusSerializer((String) it));
            pb.buildTo(builder);
        }
        {
            // ListFooterBinding is the largest hierarchy with fourteen subclasses; its lambda
            // returns ListFooterBinding.Fallback's serializer, and Fallback itself is not in this
            // subclass list.
            KClass kClass = Reflection.b(ListFooterBinding.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(AuthToken.class), AuthToken.Companion.serializer());
            pb.subclass(Reflection.b(MtlsClient.class), MtlsClient.Companion.serializer());
            pb.subclass(Reflection.b(PolicySocketFactory.class), PolicySocketFactory.Companion.serializer());
            pb.subclass(Reflection.b(PolicyProvider.class), PolicyProvider.Companion.serializer());
            pb.subclass(Reflection.b(PolicyState.class), PolicyState.Companion.serializer());
            pb.subclass(Reflection.b(PolicyRule.class), PolicyRule.Companion.serializer());
            pb.subclass(Reflection.b(PolicyAction.class), PolicyAction.Companion.serializer());
            pb.subclass(Reflection.b(PolicyRequest.class), PolicyRequest.Companion.serializer());
            pb.subclass(Reflection.b(PolicyError.class), PolicyError.Companion.serializer());
            pb.subclass(Reflection.b(SheetBarBinding.class), SheetBarBinding.Companion.serializer());
            pb.subclass(Reflection.b(ListHeaderBinding.class), ListHeaderBinding.Companion.serializer());
            pb.subclass(Reflection.b(SearchBarBinding.class), SearchBarBinding.Companion.serializer());
            pb.subclass(Reflection.b(PolicyLimit.class), PolicyLimit.Companion.serializer());
            pb.subclass(Reflection.b(PolicyNotice.class), PolicyNotice.Companion.serializer());
            pb.b((it) -> policySerializer((String) it));
            pb.buildTo(builder);
        }
        {
            // Step lists four subclasses; its lambda supplies Step.Fallback's serializer.
            KClass kClass = Reflection.b(Step.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(StartStep.class), StartStep.Companion.serializer());
            pb.subclass(Reflection.b(WaitStep.class), WaitStep.Companion.serializer());
            pb.subclass(Reflection.b(RunStep.class), RunStep.Companion.serializer());
            pb.subclass(Reflection.b(EndStep.class), EndStep.Companion.serializer());
            pb.b((it) -> stepSerializer((String) it));
            pb.buildTo(builder);
        }
        {
            // AppsProvider registers four nested subtypes; the lambda returns
            // AppsProvider.Fallback's serializer through clientPolicySerializer.
            KClass kClass = Reflection.b(AppsProvider.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(AppsProvider.Installed.class), AppsProvider.Installed.Companion.serializer());
            pb.subclass(Reflection.b(AppsProvider.Available.class), AppsProvider.Available.Companion.serializer());
            pb.subclass(Reflection.b(AppsProvider.Pending.class), AppsProvider.Pending.Companion.serializer());
            pb.subclass(Reflection.b(AppsProvider.Removed.class), AppsProvider.Removed.Companion.serializer());
            pb.b((it) -> clientPolicySerializer((String) it));
            pb.buildTo(builder);
        }
        {
            // From here on, the six slot hierarchies register only their listed subtypes and pass
            // no lambda to pb.b, unlike the five blocks above; SlotCache decodes five of these
            // types with this Json.
            KClass kClass = Reflection.b(SlotRecord.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(SlotRecord.Value.class), SlotRecord.Value.Companion.serializer());
            pb.subclass(Reflection.b(SlotRecord.Empty.class), SlotRecord.Empty.Companion.serializer());
            pb.subclass(Reflection.b(SlotRecord.Error.class), SlotRecord.Error.Companion.serializer());
            pb.buildTo(builder);
        }
        {
            KClass kClass = Reflection.b(SlotMeta.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(SlotMeta.Value.class), SlotMeta.Value.Companion.serializer());
            pb.subclass(Reflection.b(SlotMeta.Empty.class), SlotMeta.Empty.Companion.serializer());
            pb.subclass(Reflection.b(SlotMeta.Error.class), SlotMeta.Error.Companion.serializer());
            pb.buildTo(builder);
        }
        {
            // SlotConfig, like SlotRoster below, lists a Hidden subtype, and it has no Error
            // subtype here.
            KClass kClass = Reflection.b(SlotConfig.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(SlotConfig.Value.class), SlotConfig.Value.Companion.serializer());
            pb.subclass(Reflection.b(SlotConfig.Empty.class), SlotConfig.Empty.Companion.serializer());
            pb.subclass(Reflection.b(SlotConfig.Hidden.class), SlotConfig.Hidden.Companion.serializer());
            pb.buildTo(builder);
        }
        {
            KClass kClass = Reflection.b(SlotValue.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(SlotValue.Value.class), SlotValue.Value.Companion.serializer());
            pb.subclass(Reflection.b(SlotValue.Empty.class), SlotValue.Empty.Companion.serializer());
            pb.subclass(Reflection.b(SlotValue.Error.class), SlotValue.Error.Companion.serializer());
            pb.buildTo(builder);
        }
        {
            KClass kClass = Reflection.b(SlotRoster.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(SlotRoster.Value.class), SlotRoster.Value.Companion.serializer());
            pb.subclass(Reflection.b(SlotRoster.Empty.class), SlotRoster.Empty.Companion.serializer());
            pb.subclass(Reflection.b(SlotRoster.Hidden.class), SlotRoster.Hidden.Companion.serializer());
            pb.subclass(Reflection.b(SlotRoster.Error.class), SlotRoster.Error.Companion.serializer());
            pb.buildTo(builder);
        }
        {
            // SlotState lists only Value and Empty.
            KClass kClass = Reflection.b(SlotState.class);
            PolymorphicModuleBuilder pb = new PolymorphicModuleBuilder(kClass, null);
            pb.subclass(Reflection.b(SlotState.Value.class), SlotState.Value.Companion.serializer());
            pb.subclass(Reflection.b(SlotState.Empty.class), SlotState.Empty.Companion.serializer());
            pb.buildTo(builder);
        }
        // The result of builder.h, taken after all eleven buildTo calls, becomes this Json's
        // serializers module.
        json.setSerializersModule(builder.h());
        return Unit.INSTANCE;
    }

    /**
     * Return the shared, lazily-built {@link Json} instance.
     *
     * @return the process-wide {@link Json}
     */
    public static Json getJson() {
        // The first call builds and configures the Json through buildJson; the cast is needed
        // because the Lazy field is raw-typed.
        return (Json) lazyJson.getValue();
    }

    /**
     * @return {@code true} when {@code element} is neither {@code null} nor {@link JsonNull}
     */
    public static boolean isJsonPresent(JsonElement element) {
        // Plain negation of isJsonNull: a JsonPrimitive holding 0 or false, or an empty JsonArray,
        // counts as present; only null and JsonNull do not.
        return !isJsonNull(element);
    }

    /**
     * @return {@code true} when {@code element} is {@code null} or an explicit {@link JsonNull}
     */
    public static boolean isJsonNull(JsonElement element) {
        // Covers both forms of absence: a Java null, as from a JsonObject lookup of a missing key,
        // and the JsonNull singleton for a literal null in the JSON; both give true.
        return element == null || (element instanceof JsonNull);
    }

    private static Json buildJson() {
        // Passes configureJson as the builder lambda and returns the resulting Json; only the lazy
        // initializer calls it.
        return JsonKt.b(null, (it) -> configureJson((JsonBuilder) it), 1, null);
    }
}
