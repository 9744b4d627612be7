/*
 * Registers a fixed list of 141 class keys into a DefinitionModule, pairing each key with the
 * singleton provider object for that type. The class is also a one-argument function object:
 * invoke casts its argument to DefinitionModule, hands it to register, and returns the shared
 * UnitValue. register works through the keys in source order. For each one it builds a Definition
 * from the class key, the provider and the literal 1, passes it with the module to
 * PolicyReporter.declare, and gets back an InstanceFactory. That factory is added to the module's
 * eager list only when the module reports itself eager, so an eager module gains 141 queued
 * factories in declaration order and a lazy one gains none from this method.
 */
package app.compat;

/**
 * The class has no fields of its own, so all of its behaviour comes from register; invoke lets the
 * same logic be passed around as a one-argument function value through the LambdaBase supertype.
 */
public final class ExtensionRegistrar extends LambdaBase implements GenerateState {
    /**
     * This is the shared registrar. Because the class has no instance fields, any instance, this
     * one or a fresh one, declares exactly the same 141 definitions.
     */
    public static final ExtensionRegistrar INSTANCE = new ExtensionRegistrar();

    /**
     * The constructor is public even though INSTANCE exists, so callers may build their own
     * registrar; it does no setup beyond the superclass call.
     */
    public ExtensionRegistrar() {
        // Passes 1 to LambdaBase, which matches the single parameter that invoke accepts.
        super(1);
    }

    /**
     * Bridges the untyped one-argument call form to register. An argument of any other type throws
     * ClassCastException before anything is declared. A null argument passes the cast and then
     * fails at the first module.isEager() check, unless PolicyReporter.declare rejects it sooner.
     */
    @Override
    public final Object invoke(Object obj) {
        // register runs to completion or throws before anything is returned, so invoke returns
        // only after all 141 blocks have run, and any exception from them propagates to the caller
        // unchanged.
        register((DefinitionModule) obj);
        // The result carries no data. Every successful call returns the same UnitValue.INSTANCE,
        // so a caller learns only that registration finished without throwing.
        return UnitValue.INSTANCE;
    }

    // Declares every dependency with its provider; when the module is eager, each factory is also queued for creation.
    public final void register(DefinitionModule module) {
        // Providers are not created here. Each block reads the existing static INSTANCE of its
        // provider class, so the objects this method allocates itself are the Definition
        // instances; anything else comes from TypeKeys.of and declare.
        Dependency1Provider dependency1Provider = Dependency1Provider.INSTANCE;
        // The key comes from the class literal passed to TypeKeys.of, not from the local variable
        // names. The third Definition argument is the literal 1 here and in every later block, so
        // all definitions in this method share that setting, and changing it for one type means
        // editing only that type's block.
        InstanceFactory factory1 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency1.class), dependency1Provider, 1), module);
        // isEager() is asked again in every block rather than read once at the start. Each
        // decision therefore reflects the module's state at that moment: if a declare call changed
        // it partway through, later blocks would follow the new value.
        if (module.isEager()) {
            // Queueing happens only after declare has returned, so a factory is never queued for a
            // key whose declaration threw. Trace for an eager module: declare returns factory1,
            // isEager() is true, and factory1 becomes the first entry this method adds. In a lazy
            // module the same declare call still happens, but factory1 is dropped once the if
            // fails.
            module.addEagerFactory(factory1);
        }
        // The order of the blocks sets the order of the declare calls and of the eager entries.
        // Dependency2 is always declared after Dependency1 and, in an eager module, queued
        // directly behind it.
        Dependency2Provider dependency2Provider = Dependency2Provider.INSTANCE;
        InstanceFactory factory2 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency2.class), dependency2Provider, 1), module);
        // Worked count: after this block an eager module holds factory1 and factory2 from this
        // method, in that order, while a lazy module has had two declare calls and no additions to
        // its eager list.
        if (module.isEager()) {
            module.addEagerFactory(factory2);
        }
        // Dependency3 follows the same shape. The local names only mirror the block's number; the
        // module receives the Definition and the returned factory, never the variable names.
        Dependency3Provider dependency3Provider = Dependency3Provider.INSTANCE;
        InstanceFactory factory3 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency3.class), dependency3Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory3);
        }
        // To add a dependency, copy a whole block, including all three statements and the if, and
        // place it where its declare call should fall in the sequence. Leaving out the if would
        // still declare the type in every module, but an eager module would never queue it.
        Dependency4Provider dependency4Provider = Dependency4Provider.INSTANCE;
        InstanceFactory factory4 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency4.class), dependency4Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory4);
        }
        // This key is AppListRepository rather than a numbered name, paired with the matching
        // AppListRepositoryProvider. As in every block, only the class literal given to
        // TypeKeys.of decides the key; the name factory5 says nothing about the type.
        AppListRepositoryProvider appListRepositoryProvider = AppListRepositoryProvider.INSTANCE;
        InstanceFactory factory5 = PolicyReporter.declare(new Definition(TypeKeys.of(AppListRepository.class), appListRepositoryProvider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory5);
        }
        // Nothing here catches exceptions, and register has no rollback. If declare threw for
        // Dependency6, blocks one to five would stay declared, and queued if eager, while this
        // block and every later one would not run. Calling register again would repeat the first
        // five declare calls, and how a key declared twice is handled is up to
        // PolicyReporter.declare.
        Dependency6Provider dependency6Provider = Dependency6Provider.INSTANCE;
        InstanceFactory factory6 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency6.class), dependency6Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory6);
        }
        // register keeps no collection of its own. Once the if below finishes, nothing in this
        // class holds factory7, and the module and PolicyReporter.declare decide what is kept.
        Dependency7Provider dependency7Provider = Dependency7Provider.INSTANCE;
        InstanceFactory factory7 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency7.class), dependency7Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory7);
        }
        // Every key is built from a class literal, a compile-time constant, so the set of types
        // this method declares is fixed when it is compiled. The module argument changes only
        // whether each factory is queued, never which types are declared.
        Dependency8Provider dependency8Provider = Dependency8Provider.INSTANCE;
        InstanceFactory factory8 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency8.class), dependency8Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory8);
        }
        // In an eager module factory9 is the ninth entry this method adds. An entry's position
        // among them equals its block number, with no gaps, because every block runs its if.
        Dependency9Provider dependency9Provider = Dependency9Provider.INSTANCE;
        InstanceFactory factory9 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency9.class), dependency9Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory9);
        }
        Dependency10Provider dependency10Provider = Dependency10Provider.INSTANCE;
        InstanceFactory factory10 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency10.class), dependency10Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory10);
        }
        // Removing a block drops its key from what this method declares. In an eager module it
        // also shifts every later factory this method queues one place earlier in the sequence of
        // addEagerFactory calls.
        Dependency11Provider dependency11Provider = Dependency11Provider.INSTANCE;
        InstanceFactory factory11 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency11.class), dependency11Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory11);
        }
        Dependency12Provider dependency12Provider = Dependency12Provider.INSTANCE;
        InstanceFactory factory12 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency12.class), dependency12Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory12);
        }
        Dependency13Provider dependency13Provider = Dependency13Provider.INSTANCE;
        InstanceFactory factory13 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency13.class), dependency13Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory13);
        }
        Dependency14Provider dependency14Provider = Dependency14Provider.INSTANCE;
        InstanceFactory factory14 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency14.class), dependency14Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory14);
        }
        // The declare call and the eager test are separate steps. declare runs in every block
        // whatever the module's mode, so a lazy module still receives every definition; only the
        // extra queueing is conditional.
        Dependency15Provider dependency15Provider = Dependency15Provider.INSTANCE;
        InstanceFactory factory15 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency15.class), dependency15Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory15);
        }
        Dependency16Provider dependency16Provider = Dependency16Provider.INSTANCE;
        InstanceFactory factory16 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency16.class), dependency16Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory16);
        }
        Dependency17Provider dependency17Provider = Dependency17Provider.INSTANCE;
        InstanceFactory factory17 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency17.class), dependency17Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory17);
        }
        Dependency18Provider dependency18Provider = Dependency18Provider.INSTANCE;
        InstanceFactory factory18 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency18.class), dependency18Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory18);
        }
        Dependency19Provider dependency19Provider = Dependency19Provider.INSTANCE;
        InstanceFactory factory19 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency19.class), dependency19Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory19);
        }
        // Blocks are independent of one another: no provider or factory from one block is read by
        // another, and no factory is fed into a later Definition. Blocks can therefore be
        // reordered or removed one at a time, with order affecting only the sequence of calls.
        Dependency20Provider dependency20Provider = Dependency20Provider.INSTANCE;
        InstanceFactory factory20 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency20.class), dependency20Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory20);
        }
        Dependency21Provider dependency21Provider = Dependency21Provider.INSTANCE;
        InstanceFactory factory21 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency21.class), dependency21Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory21);
        }
        Dependency22Provider dependency22Provider = Dependency22Provider.INSTANCE;
        InstanceFactory factory22 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency22.class), dependency22Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory22);
        }
        Dependency23Provider dependency23Provider = Dependency23Provider.INSTANCE;
        InstanceFactory factory23 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency23.class), dependency23Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory23);
        }
        Dependency24Provider dependency24Provider = Dependency24Provider.INSTANCE;
        InstanceFactory factory24 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency24.class), dependency24Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory24);
        }
        // The pairing of key and provider exists only in each Definition constructor call. The
        // provider variable is read once and used only on the next line, so swapping providers
        // between two blocks would swap what the two keys are declared with.
        Dependency25Provider dependency25Provider = Dependency25Provider.INSTANCE;
        InstanceFactory factory25 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency25.class), dependency25Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory25);
        }
        Dependency26Provider dependency26Provider = Dependency26Provider.INSTANCE;
        InstanceFactory factory26 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency26.class), dependency26Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory26);
        }
        Dependency27Provider dependency27Provider = Dependency27Provider.INSTANCE;
        InstanceFactory factory27 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency27.class), dependency27Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory27);
        }
        Dependency28Provider dependency28Provider = Dependency28Provider.INSTANCE;
        InstanceFactory factory28 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency28.class), dependency28Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory28);
        }
        Dependency29Provider dependency29Provider = Dependency29Provider.INSTANCE;
        InstanceFactory factory29 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency29.class), dependency29Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory29);
        }
        // In almost every block the key and provider match by name, DependencyN with
        // DependencyNProvider. The exceptions are the blocks for Dependency33, LauncherComponent,
        // Dependency101 and Dependency128, whose provider objects carry other names.
        Dependency30Provider dependency30Provider = Dependency30Provider.INSTANCE;
        InstanceFactory factory30 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency30.class), dependency30Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory30);
        }
        Dependency31Provider dependency31Provider = Dependency31Provider.INSTANCE;
        InstanceFactory factory31 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency31.class), dependency31Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory31);
        }
        Dependency32Provider dependency32Provider = Dependency32Provider.INSTANCE;
        InstanceFactory factory32 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency32.class), dependency32Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory32);
        }
        // Here the Dependency33 key is paired with ResizeDialogFactory.INSTANCE rather than a
        // Dependency33Provider. The key alone comes from the class literal, so renaming or
        // replacing the provider object does not change which key this block declares.
        ResizeDialogFactory resizeDialogFactory = ResizeDialogFactory.INSTANCE;
        InstanceFactory factory33 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency33.class), resizeDialogFactory, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory33);
        }
        Dependency34Provider dependency34Provider = Dependency34Provider.INSTANCE;
        InstanceFactory factory34 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency34.class), dependency34Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory34);
        }
        Dependency35Provider dependency35Provider = Dependency35Provider.INSTANCE;
        InstanceFactory factory35 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency35.class), dependency35Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory35);
        }
        Dependency36Provider dependency36Provider = Dependency36Provider.INSTANCE;
        InstanceFactory factory36 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency36.class), dependency36Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory36);
        }
        // declare is a static call on PolicyReporter, not a method of module. register itself
        // touches module only through isEager and addEagerFactory, and anything else done to the
        // module happens inside that helper.
        Dependency37Provider dependency37Provider = Dependency37Provider.INSTANCE;
        InstanceFactory factory37 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency37.class), dependency37Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory37);
        }
        Dependency38Provider dependency38Provider = Dependency38Provider.INSTANCE;
        InstanceFactory factory38 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency38.class), dependency38Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory38);
        }
        Dependency39Provider dependency39Provider = Dependency39Provider.INSTANCE;
        InstanceFactory factory39 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency39.class), dependency39Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory39);
        }
        Dependency40Provider dependency40Provider = Dependency40Provider.INSTANCE;
        InstanceFactory factory40 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency40.class), dependency40Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory40);
        }
        // TripleHolder is keyed and provided like the numbered types, with its own
        // TripleHolderProvider singleton, and takes block 41 in the sequence.
        TripleHolderProvider tripleHolderProvider = TripleHolderProvider.INSTANCE;
        InstanceFactory factory41 = PolicyReporter.declare(new Definition(TypeKeys.of(TripleHolder.class), tripleHolderProvider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory41);
        }
        Dependency42Provider dependency42Provider = Dependency42Provider.INSTANCE;
        InstanceFactory factory42 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency42.class), dependency42Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory42);
        }
        Dependency43Provider dependency43Provider = Dependency43Provider.INSTANCE;
        InstanceFactory factory43 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency43.class), dependency43Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory43);
        }
        Dependency44Provider dependency44Provider = Dependency44Provider.INSTANCE;
        InstanceFactory factory44 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency44.class), dependency44Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory44);
        }
        // Reading Dependency45Provider.INSTANCE may be the first use of that class. If its static
        // initialisation fails, the JVM throws ExceptionInInitializerError at this line, after 44
        // blocks have already run and declared their keys.
        Dependency45Provider dependency45Provider = Dependency45Provider.INSTANCE;
        InstanceFactory factory45 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency45.class), dependency45Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory45);
        }
        Dependency46Provider dependency46Provider = Dependency46Provider.INSTANCE;
        InstanceFactory factory46 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency46.class), dependency46Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory46);
        }
        Dependency47Provider dependency47Provider = Dependency47Provider.INSTANCE;
        InstanceFactory factory47 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency47.class), dependency47Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory47);
        }
        Dependency48Provider dependency48Provider = Dependency48Provider.INSTANCE;
        InstanceFactory factory48 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency48.class), dependency48Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory48);
        }
        // Worked count at this point: an eager module has received 49 declare calls and 49
        // addEagerFactory calls from this method, and a lazy module 49 declare calls and none to
        // addEagerFactory.
        Dependency49Provider dependency49Provider = Dependency49Provider.INSTANCE;
        InstanceFactory factory49 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency49.class), dependency49Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory49);
        }
        Dependency50Provider dependency50Provider = Dependency50Provider.INSTANCE;
        InstanceFactory factory50 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency50.class), dependency50Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory50);
        }
        Dependency51Provider dependency51Provider = Dependency51Provider.INSTANCE;
        InstanceFactory factory51 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency51.class), dependency51Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory51);
        }
        Dependency52Provider dependency52Provider = Dependency52Provider.INSTANCE;
        InstanceFactory factory52 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency52.class), dependency52Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory52);
        }
        Dependency53Provider dependency53Provider = Dependency53Provider.INSTANCE;
        InstanceFactory factory53 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency53.class), dependency53Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory53);
        }
        // Passing the same module to register twice declares every key twice. How a repeated key
        // is handled is left to PolicyReporter.declare; in an eager module each repeat also queues
        // whatever declare returned the second time.
        Dependency54Provider dependency54Provider = Dependency54Provider.INSTANCE;
        InstanceFactory factory54 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency54.class), dependency54Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory54);
        }
        Dependency55Provider dependency55Provider = Dependency55Provider.INSTANCE;
        InstanceFactory factory55 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency55.class), dependency55Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory55);
        }
        Dependency56Provider dependency56Provider = Dependency56Provider.INSTANCE;
        InstanceFactory factory56 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency56.class), dependency56Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory56);
        }
        Dependency57Provider dependency57Provider = Dependency57Provider.INSTANCE;
        InstanceFactory factory57 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency57.class), dependency57Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory57);
        }
        Dependency58Provider dependency58Provider = Dependency58Provider.INSTANCE;
        InstanceFactory factory58 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency58.class), dependency58Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory58);
        }
        Dependency59Provider dependency59Provider = Dependency59Provider.INSTANCE;
        InstanceFactory factory59 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency59.class), dependency59Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory59);
        }
        // Each call of register builds fresh Definition objects. Two calls therefore create
        // separate Definition instances even though their keys, providers and third argument are
        // identical.
        Dependency60Provider dependency60Provider = Dependency60Provider.INSTANCE;
        InstanceFactory factory60 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency60.class), dependency60Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory60);
        }
        Dependency61Provider dependency61Provider = Dependency61Provider.INSTANCE;
        InstanceFactory factory61 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency61.class), dependency61Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory61);
        }
        Dependency62Provider dependency62Provider = Dependency62Provider.INSTANCE;
        InstanceFactory factory62 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency62.class), dependency62Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory62);
        }
        Dependency63Provider dependency63Provider = Dependency63Provider.INSTANCE;
        InstanceFactory factory63 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency63.class), dependency63Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory63);
        }
        Dependency64Provider dependency64Provider = Dependency64Provider.INSTANCE;
        InstanceFactory factory64 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency64.class), dependency64Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory64);
        }
        Dependency65Provider dependency65Provider = Dependency65Provider.INSTANCE;
        InstanceFactory factory65 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency65.class), dependency65Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory65);
        }
        // Block numbers and factory numbers line up one to one. factoryN always belongs to the key
        // in the Nth block, whether that key is named DependencyN or otherwise, which makes a
        // missing or doubled number easy to spot.
        Dependency66Provider dependency66Provider = Dependency66Provider.INSTANCE;
        InstanceFactory factory66 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency66.class), dependency66Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory66);
        }
        Dependency67Provider dependency67Provider = Dependency67Provider.INSTANCE;
        InstanceFactory factory67 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency67.class), dependency67Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory67);
        }
        Dependency68Provider dependency68Provider = Dependency68Provider.INSTANCE;
        InstanceFactory factory68 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency68.class), dependency68Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory68);
        }
        Dependency69Provider dependency69Provider = Dependency69Provider.INSTANCE;
        InstanceFactory factory69 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency69.class), dependency69Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory69);
        }
        // isEager() is called once per block, 141 times per run of register, so whatever that call
        // costs is paid on every block, not once per module.
        Dependency70Provider dependency70Provider = Dependency70Provider.INSTANCE;
        InstanceFactory factory70 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency70.class), dependency70Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory70);
        }
        Dependency71Provider dependency71Provider = Dependency71Provider.INSTANCE;
        InstanceFactory factory71 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency71.class), dependency71Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory71);
        }
        Dependency72Provider dependency72Provider = Dependency72Provider.INSTANCE;
        InstanceFactory factory72 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency72.class), dependency72Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory72);
        }
        Dependency73Provider dependency73Provider = Dependency73Provider.INSTANCE;
        InstanceFactory factory73 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency73.class), dependency73Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory73);
        }
        Dependency74Provider dependency74Provider = Dependency74Provider.INSTANCE;
        InstanceFactory factory74 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency74.class), dependency74Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory74);
        }
        Dependency75Provider dependency75Provider = Dependency75Provider.INSTANCE;
        InstanceFactory factory75 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency75.class), dependency75Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory75);
        }
        Dependency76Provider dependency76Provider = Dependency76Provider.INSTANCE;
        InstanceFactory factory76 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency76.class), dependency76Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory76);
        }
        Dependency77Provider dependency77Provider = Dependency77Provider.INSTANCE;
        InstanceFactory factory77 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency77.class), dependency77Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory77);
        }
        Dependency78Provider dependency78Provider = Dependency78Provider.INSTANCE;
        InstanceFactory factory78 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency78.class), dependency78Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory78);
        }
        Dependency79Provider dependency79Provider = Dependency79Provider.INSTANCE;
        InstanceFactory factory79 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency79.class), dependency79Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory79);
        }
        Dependency80Provider dependency80Provider = Dependency80Provider.INSTANCE;
        InstanceFactory factory80 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency80.class), dependency80Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory80);
        }
        Dependency81Provider dependency81Provider = Dependency81Provider.INSTANCE;
        InstanceFactory factory81 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency81.class), dependency81Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory81);
        }
        Dependency82Provider dependency82Provider = Dependency82Provider.INSTANCE;
        InstanceFactory factory82 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency82.class), dependency82Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory82);
        }
        Dependency83Provider dependency83Provider = Dependency83Provider.INSTANCE;
        InstanceFactory factory83 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency83.class), dependency83Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory83);
        }
        Dependency84Provider dependency84Provider = Dependency84Provider.INSTANCE;
        InstanceFactory factory84 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency84.class), dependency84Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory84);
        }
        Dependency85Provider dependency85Provider = Dependency85Provider.INSTANCE;
        InstanceFactory factory85 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency85.class), dependency85Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory85);
        }
        Dependency86Provider dependency86Provider = Dependency86Provider.INSTANCE;
        InstanceFactory factory86 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency86.class), dependency86Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory86);
        }
        Dependency87Provider dependency87Provider = Dependency87Provider.INSTANCE;
        InstanceFactory factory87 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency87.class), dependency87Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory87);
        }
        // This block binds LauncherComponent, with LauncherModule.INSTANCE as the provider. The
        // declared key is LauncherComponent, taken from the class literal, not the module class;
        // in an eager module its factory is the 88th entry queued here.
        LauncherModule launcherModule = LauncherModule.INSTANCE;
        InstanceFactory factory88 = PolicyReporter.declare(new Definition(TypeKeys.of(LauncherComponent.class), launcherModule, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory88);
        }
        Dependency89Provider dependency89Provider = Dependency89Provider.INSTANCE;
        InstanceFactory factory89 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency89.class), dependency89Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory89);
        }
        Dependency90Provider dependency90Provider = Dependency90Provider.INSTANCE;
        InstanceFactory factory90 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency90.class), dependency90Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory90);
        }
        Dependency91Provider dependency91Provider = Dependency91Provider.INSTANCE;
        InstanceFactory factory91 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency91.class), dependency91Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory91);
        }
        Dependency92Provider dependency92Provider = Dependency92Provider.INSTANCE;
        InstanceFactory factory92 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency92.class), dependency92Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory92);
        }
        Dependency93Provider dependency93Provider = Dependency93Provider.INSTANCE;
        InstanceFactory factory93 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency93.class), dependency93Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory93);
        }
        // Worked count near the end: once this block finishes, an eager module holds 95 factories
        // queued by this method, and 46 blocks remain.
        Dependency94Provider dependency94Provider = Dependency94Provider.INSTANCE;
        InstanceFactory factory94 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency94.class), dependency94Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory94);
        }
        Dependency95Provider dependency95Provider = Dependency95Provider.INSTANCE;
        InstanceFactory factory95 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency95.class), dependency95Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory95);
        }
        Dependency96Provider dependency96Provider = Dependency96Provider.INSTANCE;
        InstanceFactory factory96 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency96.class), dependency96Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory96);
        }
        Dependency97Provider dependency97Provider = Dependency97Provider.INSTANCE;
        InstanceFactory factory97 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency97.class), dependency97Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory97);
        }
        Dependency98Provider dependency98Provider = Dependency98Provider.INSTANCE;
        InstanceFactory factory98 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency98.class), dependency98Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory98);
        }
        Dependency99Provider dependency99Provider = Dependency99Provider.INSTANCE;
        InstanceFactory factory99 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency99.class), dependency99Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory99);
        }
        Dependency100Provider dependency100Provider = Dependency100Provider.INSTANCE;
        InstanceFactory factory100 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency100.class), dependency100Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory100);
        }
        // Dependency101 is provided by ServiceFactory.INSTANCE rather than a
        // Dependency101Provider. Like every other block, the key comes only from the class literal
        // given to TypeKeys.of.
        ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
        InstanceFactory factory101 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency101.class), serviceFactory, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory101);
        }
        Dependency102Provider dependency102Provider = Dependency102Provider.INSTANCE;
        InstanceFactory factory102 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency102.class), dependency102Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory102);
        }
        Dependency103Provider dependency103Provider = Dependency103Provider.INSTANCE;
        InstanceFactory factory103 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency103.class), dependency103Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory103);
        }
        Dependency104Provider dependency104Provider = Dependency104Provider.INSTANCE;
        InstanceFactory factory104 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency104.class), dependency104Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory104);
        }
        Dependency105Provider dependency105Provider = Dependency105Provider.INSTANCE;
        InstanceFactory factory105 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency105.class), dependency105Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory105);
        }
        Dependency106Provider dependency106Provider = Dependency106Provider.INSTANCE;
        InstanceFactory factory106 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency106.class), dependency106Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory106);
        }
        Dependency107Provider dependency107Provider = Dependency107Provider.INSTANCE;
        InstanceFactory factory107 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency107.class), dependency107Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory107);
        }
        Dependency108Provider dependency108Provider = Dependency108Provider.INSTANCE;
        InstanceFactory factory108 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency108.class), dependency108Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory108);
        }
        Dependency109Provider dependency109Provider = Dependency109Provider.INSTANCE;
        InstanceFactory factory109 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency109.class), dependency109Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory109);
        }
        Dependency110Provider dependency110Provider = Dependency110Provider.INSTANCE;
        InstanceFactory factory110 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency110.class), dependency110Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory110);
        }
        Dependency111Provider dependency111Provider = Dependency111Provider.INSTANCE;
        InstanceFactory factory111 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency111.class), dependency111Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory111);
        }
        Dependency112Provider dependency112Provider = Dependency112Provider.INSTANCE;
        InstanceFactory factory112 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency112.class), dependency112Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory112);
        }
        // IconLoader2 uses its matching IconLoader2Provider singleton and fills block 113, so in
        // an eager module it is the 113th factory this method queues.
        IconLoader2Provider iconLoader2Provider = IconLoader2Provider.INSTANCE;
        InstanceFactory factory113 = PolicyReporter.declare(new Definition(TypeKeys.of(IconLoader2.class), iconLoader2Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory113);
        }
        Dependency114Provider dependency114Provider = Dependency114Provider.INSTANCE;
        InstanceFactory factory114 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency114.class), dependency114Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory114);
        }
        Dependency115Provider dependency115Provider = Dependency115Provider.INSTANCE;
        InstanceFactory factory115 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency115.class), dependency115Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory115);
        }
        Dependency116Provider dependency116Provider = Dependency116Provider.INSTANCE;
        InstanceFactory factory116 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency116.class), dependency116Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory116);
        }
        Dependency117Provider dependency117Provider = Dependency117Provider.INSTANCE;
        InstanceFactory factory117 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency117.class), dependency117Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory117);
        }
        Dependency118Provider dependency118Provider = Dependency118Provider.INSTANCE;
        InstanceFactory factory118 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency118.class), dependency118Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory118);
        }
        Dependency119Provider dependency119Provider = Dependency119Provider.INSTANCE;
        InstanceFactory factory119 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency119.class), dependency119Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory119);
        }
        Dependency120Provider dependency120Provider = Dependency120Provider.INSTANCE;
        InstanceFactory factory120 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency120.class), dependency120Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory120);
        }
        Dependency121Provider dependency121Provider = Dependency121Provider.INSTANCE;
        InstanceFactory factory121 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency121.class), dependency121Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory121);
        }
        Dependency122Provider dependency122Provider = Dependency122Provider.INSTANCE;
        InstanceFactory factory122 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency122.class), dependency122Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory122);
        }
        Dependency123Provider dependency123Provider = Dependency123Provider.INSTANCE;
        InstanceFactory factory123 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency123.class), dependency123Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory123);
        }
        Dependency124Provider dependency124Provider = Dependency124Provider.INSTANCE;
        InstanceFactory factory124 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency124.class), dependency124Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory124);
        }
        Dependency125Provider dependency125Provider = Dependency125Provider.INSTANCE;
        InstanceFactory factory125 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency125.class), dependency125Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory125);
        }
        Dependency126Provider dependency126Provider = Dependency126Provider.INSTANCE;
        InstanceFactory factory126 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency126.class), dependency126Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory126);
        }
        Dependency127Provider dependency127Provider = Dependency127Provider.INSTANCE;
        InstanceFactory factory127 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency127.class), dependency127Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory127);
        }
        // Dependency128 is paired with BindingsMapper.INSTANCE, the last of the four blocks whose
        // provider name does not follow the DependencyNProvider pattern. The key is still taken
        // from the class literal.
        BindingsMapper bindingsMapper = BindingsMapper.INSTANCE;
        InstanceFactory factory128 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency128.class), bindingsMapper, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory128);
        }
        Dependency129Provider dependency129Provider = Dependency129Provider.INSTANCE;
        InstanceFactory factory129 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency129.class), dependency129Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory129);
        }
        Dependency130Provider dependency130Provider = Dependency130Provider.INSTANCE;
        InstanceFactory factory130 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency130.class), dependency130Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory130);
        }
        Dependency131Provider dependency131Provider = Dependency131Provider.INSTANCE;
        InstanceFactory factory131 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency131.class), dependency131Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory131);
        }
        Dependency132Provider dependency132Provider = Dependency132Provider.INSTANCE;
        InstanceFactory factory132 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency132.class), dependency132Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory132);
        }
        Dependency133Provider dependency133Provider = Dependency133Provider.INSTANCE;
        InstanceFactory factory133 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency133.class), dependency133Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory133);
        }
        Dependency134Provider dependency134Provider = Dependency134Provider.INSTANCE;
        InstanceFactory factory134 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency134.class), dependency134Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory134);
        }
        Dependency135Provider dependency135Provider = Dependency135Provider.INSTANCE;
        InstanceFactory factory135 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency135.class), dependency135Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory135);
        }
        Dependency136Provider dependency136Provider = Dependency136Provider.INSTANCE;
        InstanceFactory factory136 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency136.class), dependency136Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory136);
        }
        Dependency137Provider dependency137Provider = Dependency137Provider.INSTANCE;
        InstanceFactory factory137 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency137.class), dependency137Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory137);
        }
        Dependency138Provider dependency138Provider = Dependency138Provider.INSTANCE;
        InstanceFactory factory138 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency138.class), dependency138Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory138);
        }
        Dependency139Provider dependency139Provider = Dependency139Provider.INSTANCE;
        InstanceFactory factory139 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency139.class), dependency139Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory139);
        }
        Dependency140Provider dependency140Provider = Dependency140Provider.INSTANCE;
        InstanceFactory factory140 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency140.class), dependency140Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory140);
        }
        // This is the last of the 141 blocks. In an eager module factory141 becomes the final
        // entry this method queues, at position 141, and register returns with nothing further to
        // do. A block added after this one would be declared and queued after factory141.
        Dependency141Provider dependency141Provider = Dependency141Provider.INSTANCE;
        InstanceFactory factory141 = PolicyReporter.declare(new Definition(TypeKeys.of(Dependency141.class), dependency141Provider, 1), module);
        if (module.isEager()) {
            module.addEagerFactory(factory141);
        }
    }
}
