/*
 * Keeps a fragment's ViewBinding tied to its view lifecycle. onCreateView builds the binding with
 * the constructor's factory, stores it and returns its root. onViewCreated then hands the stored
 * binding to the subclass's onBindingCreated, and onDestroyView hands it to onDestroyBinding
 * before the field is cleared. Because getBinding fails on a null field, it, requireBinding and
 * both bindingOf methods work only between onCreateView and the end of onDestroyView. Subclasses
 * also answer usesSharedState, whose result goes to applyAuthState.
 */
package mobi.lannevel.accountmgr.newui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.auth2.AuthStepFragment;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import feedback.Cancellable;

public abstract class BindingFragment<T extends ViewBinding> extends AuthStepFragment {

    private T binding;
    private Cancellable sharedState;

    /**
     * Invoked once per onCreateView with the inflater, the possibly null container and false.
     */
    private final Function3<LayoutInflater, ViewGroup, Boolean, T> bindingFactory;

    public BindingFragment(Function3<LayoutInflater, ViewGroup, Boolean, T> createViewBinding) {
        super();
        Intrinsics.checkNotNullParameter(createViewBinding, "createViewBinding");
        this.bindingFactory = createViewBinding;
    }

    // Static accessor for the binding of the given fragment.
    public static final ViewBinding bindingOf(BindingFragment fragment) {
        // Goes through getBinding, so it fails whenever the fragment holds no binding.
        return fragment.getBinding();
    }

    /** This fragment's binding, as the binding type the caller names. */
    @SuppressWarnings("unchecked")
    protected final <B extends ViewBinding> B bindingOf() {
        // The cast is unchecked, so naming the wrong binding type fails with ClassCastException
        // where the caller assigns the result, not here.
        return (B) getBinding();
    }

    protected final Cancellable getSharedState() {
        return this.sharedState;
    }

    protected final void setSharedState(Cancellable cancellable) {
        this.sharedState = cancellable;
    }

    public abstract boolean usesSharedState();

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        boolean multicast = false;
        T binding = this.bindingFactory.invoke(inflater, container, multicast);
        // Runs before the binding is stored, with the subclass's usesSharedState answer.
        applyAuthState(usesSharedState());

        // Must be stored before returning, because onViewCreated reads it back through getBinding,
        // which fails on null.
        setBinding(binding);

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "run(...)");
        return view;
    }


    public void onDestroyBinding(T viewBinding) {
        // The default hook only checks for null; it runs inside onDestroyView while the binding is
        // still stored and before super.onDestroyView.
        Intrinsics.checkNotNullParameter(viewBinding, "<this>");
    }

    protected final T getBinding() {
        T binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    protected final T requireBinding() {
        return getBinding();
    }

    private final void setBinding(T binding) {
        this.binding = binding;
    }

    @Override
    public void onDestroyView() {
        T binding = this.getBinding();

        this.onDestroyBinding(binding);
        super.onDestroyView();
        // Cleared last, so later getBinding calls fail instead of returning views that belong to
        // the destroyed layout.
        this.setBinding(null);
    }

    public abstract void onBindingCreated(T viewBinding, Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        T binding = this.getBinding();

        this.onBindingCreated(binding, savedInstanceState);
    }
}
