/*
 * Declares dependency keys as empty classes and interfaces, and pairs most of them with a provider
 * whose INSTANCE field holds a lambda. The plain providers ignore both arguments and return a new
 * fieldless object on every call, so nothing is cached or shared between resolutions.
 * IconLoader2Provider and TripleHolderProvider instead treat the first argument as a Scope, fetch
 * their parts from it by type key and cast each result. No lambda captures anything, so each
 * INSTANCE is one stateless object.
 */
package app.compat;

import android.content.Context;

// The keys of ExtensionRegistrar's module that the tree lacks and the providers that build them.
// Nothing in the app reads the numbered keys beyond declaring them, so each is a plain class.

interface AppListRepositoryProvider extends Function2 { AppListRepositoryProvider INSTANCE = (scope, params) -> new AppListRepository(); }
/**
 * IconLoader2Provider differs from the plain providers because its lambda reads the first
 * argument, so it must be given a Scope or the cast throws ClassCastException.
 */
interface IconLoader2Provider extends Function2 {
    /**
     * The Context is fetched from the scope by its type key and cast, then wrapped in a new
     * IconLoader2 on every call.
     */
    IconLoader2Provider INSTANCE = (scope, params) -> new IconLoader2((Context) ((Scope) scope).get(null, TypeKeys.of(Context.class), null));
}

// Builds the three-part holder (key #41) from the parts in the scope.
interface TripleHolderProvider extends Function2 {
    /**
     * Like IconLoader2Provider, this lambda needs a Scope as its first argument, and it never
     * looks at params.
     */
    TripleHolderProvider INSTANCE = (obj, params) -> {
        Scope scope = (Scope) obj;
        // Parts are fetched primary, then secondary, then tertiary, and each is cast to its
        // declared type. A part registered under the wrong type therefore fails here with
        // ClassCastException, and a new holder is made on each call.
        return new TripleHolder((PrimaryPart) scope.get(null, TypeKeys.of(PrimaryPart.class), null),
                (SecondaryPart) scope.get(null, TypeKeys.of(SecondaryPart.class), null),
                (TertiaryPart) scope.get(null, TypeKeys.of(TertiaryPart.class), null));
    };
}

// Keys 33, 101 and 128 name the products of ResizeDialogFactory, ServiceFactory and BindingsMapper.
interface Dependency33 {}
/**
 * An empty interface: it carries no methods, so it works only as a type key.
 */
interface Dependency101 {}
interface Dependency128 {}

/**
 * Dependency1 is final, fieldless and package-private, so only code in app.compat can name it and
 * no instance carries state.
 */
final class Dependency1 {}
/**
 * The lambda ignores both arguments, so it can be called with nulls, and each call gives a new
 * object rather than a cached one.
 */
interface Dependency1Provider extends Function2 { Dependency1Provider INSTANCE = (scope, params) -> new Dependency1(); }
final class Dependency2 {}
/**
 * Two resolutions yield distinct objects, so comparing them with == is false even though neither
 * holds data.
 */
interface Dependency2Provider extends Function2 { Dependency2Provider INSTANCE = (scope, params) -> new Dependency2(); }
final class Dependency3 {}
/**
 * The lambda captures nothing, so INSTANCE is a single stateless object shared by every user of
 * this key.
 */
interface Dependency3Provider extends Function2 { Dependency3Provider INSTANCE = (scope, params) -> new Dependency3(); }
final class Dependency4 {}
/**
 * INSTANCE is an interface field and therefore implicitly public, static and final.
 */
interface Dependency4Provider extends Function2 { Dependency4Provider INSTANCE = (scope, params) -> new Dependency4(); }
final class Dependency6 {}
/**
 * Dependency6Provider declares no method of its own, so its only abstract method is the one it
 * inherits from Function2.
 */
interface Dependency6Provider extends Function2 { Dependency6Provider INSTANCE = (scope, params) -> new Dependency6(); }
final class Dependency7 {}
/**
 * As with the other plain providers, scope and params are passed in but never dereferenced.
 */
interface Dependency7Provider extends Function2 { Dependency7Provider INSTANCE = (scope, params) -> new Dependency7(); }
final class Dependency8 {}
/**
 * The implicit no-argument constructor of Dependency8 runs no code of its own, so building one has
 * no side effects.
 */
interface Dependency8Provider extends Function2 { Dependency8Provider INSTANCE = (scope, params) -> new Dependency8(); }
final class Dependency9 {}
/**
 * This provider keeps no instance, so repeated calls allocate repeatedly.
 */
interface Dependency9Provider extends Function2 { Dependency9Provider INSTANCE = (scope, params) -> new Dependency9(); }
final class Dependency10 {}
/**
 * To add a key of this kind, pair a final empty class with a provider interface whose INSTANCE
 * lambda returns a new one, as here.
 */
interface Dependency10Provider extends Function2 { Dependency10Provider INSTANCE = (scope, params) -> new Dependency10(); }
final class Dependency11 {}
interface Dependency11Provider extends Function2 { Dependency11Provider INSTANCE = (scope, params) -> new Dependency11(); }
final class Dependency12 {}
/**
 * Being package-private top-level types, these classes and interfaces may legally share this one
 * source file.
 */
interface Dependency12Provider extends Function2 { Dependency12Provider INSTANCE = (scope, params) -> new Dependency12(); }
final class Dependency13 {}
interface Dependency13Provider extends Function2 { Dependency13Provider INSTANCE = (scope, params) -> new Dependency13(); }
final class Dependency14 {}
/**
 * The provider interfaces are package-private as well, so their INSTANCE fields are reachable only
 * from app.compat.
 */
interface Dependency14Provider extends Function2 { Dependency14Provider INSTANCE = (scope, params) -> new Dependency14(); }
final class Dependency15 {}
interface Dependency15Provider extends Function2 { Dependency15Provider INSTANCE = (scope, params) -> new Dependency15(); }
final class Dependency16 {}
/**
 * Dependency16 does not override equals or hashCode, so instances compare by identity alone.
 */
interface Dependency16Provider extends Function2 { Dependency16Provider INSTANCE = (scope, params) -> new Dependency16(); }
final class Dependency17 {}
interface Dependency17Provider extends Function2 { Dependency17Provider INSTANCE = (scope, params) -> new Dependency17(); }
final class Dependency18 {}
/**
 * The INSTANCE field is set when this interface is first initialized, which Java does on the first
 * access to the field.
 */
interface Dependency18Provider extends Function2 { Dependency18Provider INSTANCE = (scope, params) -> new Dependency18(); }
final class Dependency19 {}
interface Dependency19Provider extends Function2 { Dependency19Provider INSTANCE = (scope, params) -> new Dependency19(); }
final class Dependency20 {}
/**
 * Each call touches only the object it has just made, so concurrent calls do not interfere.
 */
interface Dependency20Provider extends Function2 { Dependency20Provider INSTANCE = (scope, params) -> new Dependency20(); }
final class Dependency21 {}
interface Dependency21Provider extends Function2 { Dependency21Provider INSTANCE = (scope, params) -> new Dependency21(); }
final class Dependency22 {}
/**
 * The Dependency22 class is loaded when the lambda first runs and constructs one, not when the
 * interface is initialized.
 */
interface Dependency22Provider extends Function2 { Dependency22Provider INSTANCE = (scope, params) -> new Dependency22(); }
final class Dependency23 {}
interface Dependency23Provider extends Function2 { Dependency23Provider INSTANCE = (scope, params) -> new Dependency23(); }
final class Dependency24 {}
/**
 * Like the others, this lambda never reads its arguments, so no call order or scope setup is
 * needed before using it.
 */
interface Dependency24Provider extends Function2 { Dependency24Provider INSTANCE = (scope, params) -> new Dependency24(); }
final class Dependency25 {}
interface Dependency25Provider extends Function2 { Dependency25Provider INSTANCE = (scope, params) -> new Dependency25(); }
final class Dependency26 {}
interface Dependency26Provider extends Function2 { Dependency26Provider INSTANCE = (scope, params) -> new Dependency26(); }
final class Dependency27 {}
/**
 * Dependency27 has no toString override, so it prints as its class name followed by an identity
 * hash.
 */
interface Dependency27Provider extends Function2 { Dependency27Provider INSTANCE = (scope, params) -> new Dependency27(); }
final class Dependency28 {}
interface Dependency28Provider extends Function2 { Dependency28Provider INSTANCE = (scope, params) -> new Dependency28(); }
final class Dependency29 {}
interface Dependency29Provider extends Function2 { Dependency29Provider INSTANCE = (scope, params) -> new Dependency29(); }
final class Dependency30 {}
interface Dependency30Provider extends Function2 { Dependency30Provider INSTANCE = (scope, params) -> new Dependency30(); }
final class Dependency31 {}
interface Dependency31Provider extends Function2 { Dependency31Provider INSTANCE = (scope, params) -> new Dependency31(); }
final class Dependency32 {}
/**
 * Dependency32 is followed directly by 34, because key 33 is the interface Dependency33 declared
 * above.
 */
interface Dependency32Provider extends Function2 { Dependency32Provider INSTANCE = (scope, params) -> new Dependency32(); }
final class Dependency34 {}
interface Dependency34Provider extends Function2 { Dependency34Provider INSTANCE = (scope, params) -> new Dependency34(); }
final class Dependency35 {}
interface Dependency35Provider extends Function2 { Dependency35Provider INSTANCE = (scope, params) -> new Dependency35(); }
final class Dependency36 {}
/**
 * Returning a fresh fieldless object means no state from one resolution can reach another.
 */
interface Dependency36Provider extends Function2 { Dependency36Provider INSTANCE = (scope, params) -> new Dependency36(); }
final class Dependency37 {}
interface Dependency37Provider extends Function2 { Dependency37Provider INSTANCE = (scope, params) -> new Dependency37(); }
final class Dependency38 {}
interface Dependency38Provider extends Function2 { Dependency38Provider INSTANCE = (scope, params) -> new Dependency38(); }
final class Dependency39 {}
interface Dependency39Provider extends Function2 { Dependency39Provider INSTANCE = (scope, params) -> new Dependency39(); }
final class Dependency40 {}
/**
 * Dependency40 is followed by 42, because key 41 is the three-part holder built by
 * TripleHolderProvider.
 */
interface Dependency40Provider extends Function2 { Dependency40Provider INSTANCE = (scope, params) -> new Dependency40(); }
final class Dependency42 {}
interface Dependency42Provider extends Function2 { Dependency42Provider INSTANCE = (scope, params) -> new Dependency42(); }
final class Dependency43 {}
interface Dependency43Provider extends Function2 { Dependency43Provider INSTANCE = (scope, params) -> new Dependency43(); }
final class Dependency44 {}
interface Dependency44Provider extends Function2 { Dependency44Provider INSTANCE = (scope, params) -> new Dependency44(); }
final class Dependency45 {}
interface Dependency45Provider extends Function2 { Dependency45Provider INSTANCE = (scope, params) -> new Dependency45(); }
final class Dependency46 {}
/**
 * No argument is cast or checked, so unlike the two scope-reading providers this one cannot throw
 * ClassCastException.
 */
interface Dependency46Provider extends Function2 { Dependency46Provider INSTANCE = (scope, params) -> new Dependency46(); }
final class Dependency47 {}
interface Dependency47Provider extends Function2 { Dependency47Provider INSTANCE = (scope, params) -> new Dependency47(); }
final class Dependency48 {}
interface Dependency48Provider extends Function2 { Dependency48Provider INSTANCE = (scope, params) -> new Dependency48(); }
final class Dependency49 {}
interface Dependency49Provider extends Function2 { Dependency49Provider INSTANCE = (scope, params) -> new Dependency49(); }
final class Dependency50 {}
interface Dependency50Provider extends Function2 { Dependency50Provider INSTANCE = (scope, params) -> new Dependency50(); }
final class Dependency51 {}
/**
 * Dependency51 and its provider follow the same pattern: a final empty class and a one-line
 * lambda.
 */
interface Dependency51Provider extends Function2 { Dependency51Provider INSTANCE = (scope, params) -> new Dependency51(); }
final class Dependency52 {}
interface Dependency52Provider extends Function2 { Dependency52Provider INSTANCE = (scope, params) -> new Dependency52(); }
final class Dependency53 {}
interface Dependency53Provider extends Function2 { Dependency53Provider INSTANCE = (scope, params) -> new Dependency53(); }
final class Dependency54 {}
interface Dependency54Provider extends Function2 { Dependency54Provider INSTANCE = (scope, params) -> new Dependency54(); }
final class Dependency55 {}
interface Dependency55Provider extends Function2 { Dependency55Provider INSTANCE = (scope, params) -> new Dependency55(); }
final class Dependency56 {}
/**
 * Every instance of Dependency56 is equivalent, so callers may keep or discard them freely.
 */
interface Dependency56Provider extends Function2 { Dependency56Provider INSTANCE = (scope, params) -> new Dependency56(); }
final class Dependency57 {}
interface Dependency57Provider extends Function2 { Dependency57Provider INSTANCE = (scope, params) -> new Dependency57(); }
final class Dependency58 {}
interface Dependency58Provider extends Function2 { Dependency58Provider INSTANCE = (scope, params) -> new Dependency58(); }
final class Dependency59 {}
interface Dependency59Provider extends Function2 { Dependency59Provider INSTANCE = (scope, params) -> new Dependency59(); }
final class Dependency60 {}
interface Dependency60Provider extends Function2 { Dependency60Provider INSTANCE = (scope, params) -> new Dependency60(); }
final class Dependency61 {}
/**
 * Scope and params reach this lambda but play no part in what it returns.
 */
interface Dependency61Provider extends Function2 { Dependency61Provider INSTANCE = (scope, params) -> new Dependency61(); }
final class Dependency62 {}
interface Dependency62Provider extends Function2 { Dependency62Provider INSTANCE = (scope, params) -> new Dependency62(); }
final class Dependency63 {}
interface Dependency63Provider extends Function2 { Dependency63Provider INSTANCE = (scope, params) -> new Dependency63(); }
final class Dependency64 {}
interface Dependency64Provider extends Function2 { Dependency64Provider INSTANCE = (scope, params) -> new Dependency64(); }
final class Dependency65 {}
interface Dependency65Provider extends Function2 { Dependency65Provider INSTANCE = (scope, params) -> new Dependency65(); }
final class Dependency66 {}
/**
 * Dependency66 has only the implicit constructor, so nothing can be passed in when it is created.
 */
interface Dependency66Provider extends Function2 { Dependency66Provider INSTANCE = (scope, params) -> new Dependency66(); }
final class Dependency67 {}
interface Dependency67Provider extends Function2 { Dependency67Provider INSTANCE = (scope, params) -> new Dependency67(); }
final class Dependency68 {}
interface Dependency68Provider extends Function2 { Dependency68Provider INSTANCE = (scope, params) -> new Dependency68(); }
final class Dependency69 {}
interface Dependency69Provider extends Function2 { Dependency69Provider INSTANCE = (scope, params) -> new Dependency69(); }
final class Dependency70 {}
interface Dependency70Provider extends Function2 { Dependency70Provider INSTANCE = (scope, params) -> new Dependency70(); }
final class Dependency71 {}
/**
 * Like the other plain lambdas, this one keeps no reference to the object it returns.
 */
interface Dependency71Provider extends Function2 { Dependency71Provider INSTANCE = (scope, params) -> new Dependency71(); }
final class Dependency72 {}
interface Dependency72Provider extends Function2 { Dependency72Provider INSTANCE = (scope, params) -> new Dependency72(); }
final class Dependency73 {}
interface Dependency73Provider extends Function2 { Dependency73Provider INSTANCE = (scope, params) -> new Dependency73(); }
final class Dependency74 {}
interface Dependency74Provider extends Function2 { Dependency74Provider INSTANCE = (scope, params) -> new Dependency74(); }
final class Dependency75 {}
interface Dependency75Provider extends Function2 { Dependency75Provider INSTANCE = (scope, params) -> new Dependency75(); }
final class Dependency76 {}
/**
 * The returned object has no fields, so a caller can neither configure it nor read anything from
 * it.
 */
interface Dependency76Provider extends Function2 { Dependency76Provider INSTANCE = (scope, params) -> new Dependency76(); }
final class Dependency77 {}
interface Dependency77Provider extends Function2 { Dependency77Provider INSTANCE = (scope, params) -> new Dependency77(); }
final class Dependency78 {}
interface Dependency78Provider extends Function2 { Dependency78Provider INSTANCE = (scope, params) -> new Dependency78(); }
final class Dependency79 {}
interface Dependency79Provider extends Function2 { Dependency79Provider INSTANCE = (scope, params) -> new Dependency79(); }
final class Dependency80 {}
interface Dependency80Provider extends Function2 { Dependency80Provider INSTANCE = (scope, params) -> new Dependency80(); }
final class Dependency81 {}
interface Dependency81Provider extends Function2 { Dependency81Provider INSTANCE = (scope, params) -> new Dependency81(); }
final class Dependency82 {}
/**
 * This lambda and the others like it differ only in the class they construct.
 */
interface Dependency82Provider extends Function2 { Dependency82Provider INSTANCE = (scope, params) -> new Dependency82(); }
final class Dependency83 {}
interface Dependency83Provider extends Function2 { Dependency83Provider INSTANCE = (scope, params) -> new Dependency83(); }
final class Dependency84 {}
interface Dependency84Provider extends Function2 { Dependency84Provider INSTANCE = (scope, params) -> new Dependency84(); }
final class Dependency85 {}
interface Dependency85Provider extends Function2 { Dependency85Provider INSTANCE = (scope, params) -> new Dependency85(); }
final class Dependency86 {}
interface Dependency86Provider extends Function2 { Dependency86Provider INSTANCE = (scope, params) -> new Dependency86(); }
final class Dependency87 {}
/**
 * Calling this provider twice gives two distinct Dependency87 objects.
 */
interface Dependency87Provider extends Function2 { Dependency87Provider INSTANCE = (scope, params) -> new Dependency87(); }
final class Dependency89 {}
interface Dependency89Provider extends Function2 { Dependency89Provider INSTANCE = (scope, params) -> new Dependency89(); }
final class Dependency90 {}
interface Dependency90Provider extends Function2 { Dependency90Provider INSTANCE = (scope, params) -> new Dependency90(); }
final class Dependency91 {}
interface Dependency91Provider extends Function2 { Dependency91Provider INSTANCE = (scope, params) -> new Dependency91(); }
final class Dependency92 {}
interface Dependency92Provider extends Function2 { Dependency92Provider INSTANCE = (scope, params) -> new Dependency92(); }
final class Dependency93 {}
interface Dependency93Provider extends Function2 { Dependency93Provider INSTANCE = (scope, params) -> new Dependency93(); }
final class Dependency94 {}
/**
 * As an interface constant, INSTANCE cannot be reassigned, so this key always resolves through the
 * same lambda.
 */
interface Dependency94Provider extends Function2 { Dependency94Provider INSTANCE = (scope, params) -> new Dependency94(); }
final class Dependency95 {}
interface Dependency95Provider extends Function2 { Dependency95Provider INSTANCE = (scope, params) -> new Dependency95(); }
final class Dependency96 {}
interface Dependency96Provider extends Function2 { Dependency96Provider INSTANCE = (scope, params) -> new Dependency96(); }
final class Dependency97 {}
interface Dependency97Provider extends Function2 { Dependency97Provider INSTANCE = (scope, params) -> new Dependency97(); }
final class Dependency98 {}
interface Dependency98Provider extends Function2 { Dependency98Provider INSTANCE = (scope, params) -> new Dependency98(); }
final class Dependency99 {}
interface Dependency99Provider extends Function2 { Dependency99Provider INSTANCE = (scope, params) -> new Dependency99(); }
final class Dependency100 {}
/**
 * Dependency100 is followed by 102, because key 101 is the interface Dependency101 declared above.
 */
interface Dependency100Provider extends Function2 { Dependency100Provider INSTANCE = (scope, params) -> new Dependency100(); }
final class Dependency102 {}
interface Dependency102Provider extends Function2 { Dependency102Provider INSTANCE = (scope, params) -> new Dependency102(); }
final class Dependency103 {}
interface Dependency103Provider extends Function2 { Dependency103Provider INSTANCE = (scope, params) -> new Dependency103(); }
final class Dependency104 {}
interface Dependency104Provider extends Function2 { Dependency104Provider INSTANCE = (scope, params) -> new Dependency104(); }
final class Dependency105 {}
interface Dependency105Provider extends Function2 { Dependency105Provider INSTANCE = (scope, params) -> new Dependency105(); }
final class Dependency106 {}
interface Dependency106Provider extends Function2 { Dependency106Provider INSTANCE = (scope, params) -> new Dependency106(); }
final class Dependency107 {}
/**
 * Null arguments are accepted here because the lambda never dereferences either one.
 */
interface Dependency107Provider extends Function2 { Dependency107Provider INSTANCE = (scope, params) -> new Dependency107(); }
final class Dependency108 {}
interface Dependency108Provider extends Function2 { Dependency108Provider INSTANCE = (scope, params) -> new Dependency108(); }
final class Dependency109 {}
interface Dependency109Provider extends Function2 { Dependency109Provider INSTANCE = (scope, params) -> new Dependency109(); }
final class Dependency110 {}
interface Dependency110Provider extends Function2 { Dependency110Provider INSTANCE = (scope, params) -> new Dependency110(); }
final class Dependency111 {}
interface Dependency111Provider extends Function2 { Dependency111Provider INSTANCE = (scope, params) -> new Dependency111(); }
final class Dependency112 {}
/**
 * Each resolution of Dependency112 allocates one small empty object and nothing else.
 */
interface Dependency112Provider extends Function2 { Dependency112Provider INSTANCE = (scope, params) -> new Dependency112(); }
final class Dependency114 {}
interface Dependency114Provider extends Function2 { Dependency114Provider INSTANCE = (scope, params) -> new Dependency114(); }
final class Dependency115 {}
interface Dependency115Provider extends Function2 { Dependency115Provider INSTANCE = (scope, params) -> new Dependency115(); }
final class Dependency116 {}
interface Dependency116Provider extends Function2 { Dependency116Provider INSTANCE = (scope, params) -> new Dependency116(); }
final class Dependency117 {}
interface Dependency117Provider extends Function2 { Dependency117Provider INSTANCE = (scope, params) -> new Dependency117(); }
final class Dependency118 {}
interface Dependency118Provider extends Function2 { Dependency118Provider INSTANCE = (scope, params) -> new Dependency118(); }
final class Dependency119 {}
/**
 * Dependency119 has package access and no members, which keeps it usable only as a marker within
 * app.compat.
 */
interface Dependency119Provider extends Function2 { Dependency119Provider INSTANCE = (scope, params) -> new Dependency119(); }
final class Dependency120 {}
interface Dependency120Provider extends Function2 { Dependency120Provider INSTANCE = (scope, params) -> new Dependency120(); }
final class Dependency121 {}
interface Dependency121Provider extends Function2 { Dependency121Provider INSTANCE = (scope, params) -> new Dependency121(); }
final class Dependency122 {}
interface Dependency122Provider extends Function2 { Dependency122Provider INSTANCE = (scope, params) -> new Dependency122(); }
final class Dependency123 {}
interface Dependency123Provider extends Function2 { Dependency123Provider INSTANCE = (scope, params) -> new Dependency123(); }
final class Dependency124 {}
/**
 * This provider is one lambda that holds no state, so calling it has no effect beyond the
 * allocation.
 */
interface Dependency124Provider extends Function2 { Dependency124Provider INSTANCE = (scope, params) -> new Dependency124(); }
final class Dependency125 {}
interface Dependency125Provider extends Function2 { Dependency125Provider INSTANCE = (scope, params) -> new Dependency125(); }
final class Dependency126 {}
interface Dependency126Provider extends Function2 { Dependency126Provider INSTANCE = (scope, params) -> new Dependency126(); }
final class Dependency127 {}
/**
 * Dependency127 is followed by 129, because key 128 is the interface Dependency128 declared above.
 */
interface Dependency127Provider extends Function2 { Dependency127Provider INSTANCE = (scope, params) -> new Dependency127(); }
final class Dependency129 {}
interface Dependency129Provider extends Function2 { Dependency129Provider INSTANCE = (scope, params) -> new Dependency129(); }
final class Dependency130 {}
interface Dependency130Provider extends Function2 { Dependency130Provider INSTANCE = (scope, params) -> new Dependency130(); }
final class Dependency131 {}
interface Dependency131Provider extends Function2 { Dependency131Provider INSTANCE = (scope, params) -> new Dependency131(); }
final class Dependency132 {}
interface Dependency132Provider extends Function2 { Dependency132Provider INSTANCE = (scope, params) -> new Dependency132(); }
final class Dependency133 {}
/**
 * Two calls give two Dependency133 objects that are unequal by identity, and neither carries data.
 */
interface Dependency133Provider extends Function2 { Dependency133Provider INSTANCE = (scope, params) -> new Dependency133(); }
final class Dependency134 {}
interface Dependency134Provider extends Function2 { Dependency134Provider INSTANCE = (scope, params) -> new Dependency134(); }
final class Dependency135 {}
interface Dependency135Provider extends Function2 { Dependency135Provider INSTANCE = (scope, params) -> new Dependency135(); }
final class Dependency136 {}
interface Dependency136Provider extends Function2 { Dependency136Provider INSTANCE = (scope, params) -> new Dependency136(); }
final class Dependency137 {}
/**
 * Only the constructed class changes from one of these lambdas to the next, so they can be edited
 * side by side.
 */
interface Dependency137Provider extends Function2 { Dependency137Provider INSTANCE = (scope, params) -> new Dependency137(); }
final class Dependency138 {}
interface Dependency138Provider extends Function2 { Dependency138Provider INSTANCE = (scope, params) -> new Dependency138(); }
final class Dependency139 {}
interface Dependency139Provider extends Function2 { Dependency139Provider INSTANCE = (scope, params) -> new Dependency139(); }
final class Dependency140 {}
interface Dependency140Provider extends Function2 { Dependency140Provider INSTANCE = (scope, params) -> new Dependency140(); }
final class Dependency141 {}
/**
 * The last provider, like the rest of the plain ones, ignores its arguments and returns a new
 * fieldless object.
 */
interface Dependency141Provider extends Function2 { Dependency141Provider INSTANCE = (scope, params) -> new Dependency141(); }
