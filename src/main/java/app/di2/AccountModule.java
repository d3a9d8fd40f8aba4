/*
 * Builds, once at class load, a module value whose declaration block registers one definition for
 * ConnectionController. That definition's block calls provideService, which forwards to
 * createService and constructs an AndroidConnectionManager from three objects fetched from the
 * scope. getModule hands out the single stored value; declareModule and provideService are public
 * entry points that only forward to the private builders.
 */
package app.di2;

import Hb.p_2;

import Ib.Q_2;
import Ib.t_2;

import co.touchlab.kermit.Logger;

import component.AndroidAppComponent;

import signing.TokenSigner;

import rb.N_2;

import sb.v_2;

import sj.a_2;

import connection.setup.ConnectionController;

import oblerel.AndroidConnectionManager;

import wj.c_2;

import xj.d_2;

import java.util.List;

public abstract class AccountModule {

  /**
   * Created during static initialisation; the lambda is not run here but forwards to declareModule
   * whenever it is invoked with a declaration object.
   */
  private static final a_2 module = Bj.b_2.b(
      false,
      moduleDeclaration -> declareModule((a_2) moduleDeclaration),
      1,
      null
  );

  public static final a_2 getModule() {
    return module;
  }

  public static N_2 declareModule(a_2 moduleDeclaration) {
    return defineModule(moduleDeclaration);
  }

  public static ConnectionController provideService(zj.a_2 scope, vj.a_2 parametersHolder) {
    return createService(scope, parametersHolder);
  }

  private static final N_2 defineModule(a_2 $this$module) {
    t_2.i($this$module, "$this$module");

    // Stored, not run here; each invocation calls provideService and so builds a fresh
    // AndroidConnectionManager.
    p_2 definitionBlock =
        (scope, parametersHolder) -> provideService((zj.a_2) scope, (vj.a_2) parametersHolder);

    c_2 rootQualifier = d_2.e.a();
    nj.d_2 kind = nj.d_2.Factory;
    List secondaryTypes = v_2.n();
    // The ConnectionController class reference, the block above and the Factory kind go into one
    // definition, which is wrapped next in an instance factory.
    nj.b_2 definition = new nj.b_2(rootQualifier, Q_2.b(ConnectionController.class),
        null, definitionBlock, kind, secondaryTypes);
    qj.a_2 instanceFactory = new qj.a_2(definition);
    // The instance factory is handed to g on the module first; the wrapper object built on the
    // next line is not kept.
    $this$module.g(instanceFactory);
    new nj.e_2($this$module, instanceFactory);
    return N_2.a;
  }

  private static final ConnectionController createService(zj.a_2 $this$factory,
      vj.a_2 parametersHolder) {
    t_2.i($this$factory, "$this$factory");
    t_2.i(parametersHolder, "it");
    // Each argument is fetched by calling b on the scope with a class reference and then cast;
    // only the logger lookup passes ServiceScope.INSTANCE instead of null as its third argument.
    return new AndroidConnectionManager((Logger) $this$factory
        .b(
            Q_2.b(Logger.class),
            null,
            ServiceScope.INSTANCE
        ),
        (AndroidAppComponent) $this$factory.b(Q_2.b(
                AndroidAppComponent.class),
            null,
            null
        ),
        (TokenSigner) $this$factory.b(Q_2.b(
                TokenSigner.class),
            null,
            null
        )
    );
  }
}
