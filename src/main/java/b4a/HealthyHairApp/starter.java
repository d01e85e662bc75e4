package b4a.HealthyHairApp;

/** The starter module: a type that actcliente names; it has no code of its own. */
public class starter {
}
