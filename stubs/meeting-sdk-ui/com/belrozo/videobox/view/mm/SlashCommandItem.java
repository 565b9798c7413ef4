/*
 * Stand-in for the meeting SDK's slash command row: type 0 is a bot's command, 1 the last used
 * one.
 */
package com.belrozo.videobox.view.mm;

public class SlashCommandItem {
    /**
     * A command and what it does.
     */
    public static class CommandInfo {
        private final String command;
        private final String shortDescription;

        public CommandInfo(String command, String shortDescription) {
            this.command = command;
            this.shortDescription = shortDescription;
        }

        public String getCommand() {
            return command;
        }

        public String getShortDescription() {
            return shortDescription;
        }
    }

    public int type;
    private final String ownerName;
    private final String ownerJid;
    private final String prefix;
    private final CommandInfo commandInfo;

    public SlashCommandItem(int type, String ownerName, String ownerJid, String prefix, CommandInfo commandInfo) {
        this.type = type;
        this.ownerName = ownerName;
        this.ownerJid = ownerJid;
        this.prefix = prefix;
        this.commandInfo = commandInfo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerJid() {
        return ownerJid;
    }

    public String getPrefix() {
        return prefix;
    }

    public CommandInfo getCommandInfo() {
        return commandInfo;
    }
}
