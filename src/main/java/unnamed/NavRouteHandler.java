/*
 * A Function1 whose action is chosen by kind. Kind 0 registers every screen route on a
 * NavGraphBuilder. Kind 1 takes a String id and navigates to crop/<id>, kinds 2 to 4 go to
 * editor/<id>, and kind 5 goes to cover/<id>. Any other kind takes a ConversionKind and navigates
 * to a convert route built from its name. Every branch returns Unit.
 */
package unnamed;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavRouteHandler implements Function1<Object, Object> {

    public final int kind;
    public final NavController navController;

    public NavRouteHandler(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NavController navController = this.navController;
        switch (kind) {
            case 0:
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                // getClass throws NullPointerException on null, so a null argument fails here
                // before any route is touched. The string branches below use the same check.
                navGraphBuilder.getClass();
                // The four screens without arguments are registered first, each with its own
                // RouteContent variant.
                MathUtil.composable(navGraphBuilder, "onboarding", null, new ComposableLambda(-1444270139, new RouteContent(navController, 0), true), 254);
                MathUtil.composable(navGraphBuilder, "main", null, new ComposableLambda(-1069626578, new RouteContent(navController, 3), true), 254);
                MathUtil.composable(navGraphBuilder, "settings", null, new ComposableLambda(-1412510387, new RouteContent(navController, 4), true), 254);
                MathUtil.composable(navGraphBuilder, "about", null, new ComposableLambda(-1755394196, new RouteContent(navController, 5), true), 254);
                // Each path argument is built the same way: a fresh builder is prepared, its type
                // falls back to NavTypeDefaults.defaultType when unset, and its nullable and
                // default-present flags are copied from the config.
                RouteArgsBuilder routeArgsBuilder2 = new RouteArgsBuilder(25);
                routeArgsBuilder2.prepare();
                ArgumentConfig argumentConfig = (ArgumentConfig) routeArgsBuilder2.config;
                NavType navType = argumentConfig.type;
                if (navType == null) {
                    navType = NavTypeDefaults.defaultType;
                }
                boolean z = argumentConfig.isNullable;
                boolean z2 = argumentConfig.isDefaultValuePresent;
                // The argument name must match the {documentId} placeholder in the route.
                MathUtil.composable(navGraphBuilder, "review/{documentId}", CollectionUtil.singletonList(new NamedArgument("documentId", new NavArgument(navType, z, z2))), new ComposableLambda(-2098278005, new RouteContent(navController, 6), true), 252);
                RouteArgsBuilder routeArgsBuilder3 = new RouteArgsBuilder(25);
                routeArgsBuilder3.prepare();
                ArgumentConfig argumentConfig2 = (ArgumentConfig) routeArgsBuilder3.config;
                NavType navType2 = argumentConfig2.type;
                if (navType2 == null) {
                    navType2 = NavTypeDefaults.defaultType;
                }
                boolean z3 = argumentConfig2.isNullable;
                boolean z4 = argumentConfig2.isDefaultValuePresent;
                MathUtil.composable(navGraphBuilder, "cover/{docId}", CollectionUtil.singletonList(new NamedArgument("docId", new NavArgument(navType2, z3, z4))), new ComposableLambda(1853805482, new RouteContent(navController, 7), true), 252);
                RouteArgsBuilder routeArgsBuilder5 = new RouteArgsBuilder(25);
                routeArgsBuilder5.prepare();
                ArgumentConfig argumentConfig3 = (ArgumentConfig) routeArgsBuilder5.config;
                NavType navType3 = argumentConfig3.type;
                if (navType3 == null) {
                    navType3 = NavTypeDefaults.defaultType;
                }
                boolean z5 = argumentConfig3.isNullable;
                boolean z6 = argumentConfig3.isDefaultValuePresent;
                MathUtil.composable(navGraphBuilder, "editor/{pdfId}", CollectionUtil.singletonList(new NamedArgument("pdfId", new NavArgument(navType3, z5, z6))), new ComposableLambda(1510921673, new RouteContent(navController, 8), true), 252);
                RouteArgsBuilder routeArgsBuilder7 = new RouteArgsBuilder(25);
                routeArgsBuilder7.prepare();
                ArgumentConfig argumentConfig4 = (ArgumentConfig) routeArgsBuilder7.config;
                NavType navType4 = argumentConfig4.type;
                if (navType4 == null) {
                    navType4 = NavTypeDefaults.defaultType;
                }
                boolean z7 = argumentConfig4.isNullable;
                boolean z8 = argumentConfig4.isDefaultValuePresent;
                NamedArgument namedArgument = new NamedArgument("kind", new NavArgument(navType4, z7, z8));
                RouteArgsBuilder routeArgsBuilder9 = new RouteArgsBuilder(25);
                ArgumentConfig argumentConfig5 = (ArgumentConfig) routeArgsBuilder9.config;
                routeArgsBuilder9.prepare();
                // Unlike the others, input is forced to be nullable and to have a default. It sits
                // in the optional query part of the route, and the default branch below navigates
                // with no input value.
                argumentConfig5.isNullable = true;
                argumentConfig5.isDefaultValuePresent = true;
                NavType navType5 = argumentConfig5.type;
                if (navType5 == null) {
                    navType5 = NavTypeDefaults.defaultType;
                }
                // The convert route lists two arguments, kind from the path and input from the
                // query.
                MathUtil.composable(navGraphBuilder, "convert/{kind}?input={input}", CollectionUtil.listOf(namedArgument, new NamedArgument("input", new NavArgument(navType5, argumentConfig5.isNullable, argumentConfig5.isDefaultValuePresent))), new ComposableLambda(1168037864, new RouteContent(navController, 1), true), 252);
                RouteArgsBuilder routeArgsBuilder10 = new RouteArgsBuilder(25);
                routeArgsBuilder10.prepare();
                ArgumentConfig argumentConfig6 = (ArgumentConfig) routeArgsBuilder10.config;
                NavType navType6 = argumentConfig6.type;
                if (navType6 == null) {
                    navType6 = NavTypeDefaults.defaultType;
                }
                boolean z9 = argumentConfig6.isNullable;
                boolean z10 = argumentConfig6.isDefaultValuePresent;
                MathUtil.composable(navGraphBuilder, "crop/{pageId}", CollectionUtil.singletonList(new NamedArgument("pageId", new NavArgument(navType6, z9, z10))), new ComposableLambda(825154055, new RouteContent(navController, 2), true), 252);
                return unit;
            case 1:
                String str = (String) obj;
                str.getClass();
                // For example, the id "p7" navigates to "crop/p7".
                NavController.navigate(navController, "crop/".concat(str), null, 6);
                return unit;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                // Kinds 2, 3 and 4 all lead to the same editor route.
                NavController.navigate(navController, "editor/".concat(str2), null, 6);
                return unit;
            case 3:
                String str3 = (String) obj;
                str3.getClass();
                NavController.navigate(navController, "editor/".concat(str3), null, 6);
                return unit;
            case 4:
                String str4 = (String) obj;
                str4.getClass();
                NavController.navigate(navController, "editor/".concat(str4), null, 6);
                return unit;
            case 5:
                String str5 = (String) obj;
                str5.getClass();
                NavController.navigate(navController, "cover/".concat(str5), null, 6);
                return unit;
            default:
                ConversionKind kind2 = (ConversionKind) obj;
                kind2.getClass();
                // The route is formatted from "convert/", the enum constant's name and an empty
                // string.
                NavController.navigate(navController, StringFormat.format("convert/", kind2.name(), ""), null, 6);
                return unit;
        }
    }
}
