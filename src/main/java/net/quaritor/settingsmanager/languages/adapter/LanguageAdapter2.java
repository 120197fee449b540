/*
 * Empty final class that declares no fields, constructors or methods.
 */
package net.quaritor.settingsmanager.languages.adapter;

public final class LanguageAdapter2 {
}
